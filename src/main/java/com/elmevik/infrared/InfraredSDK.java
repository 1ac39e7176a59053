/*
 * Exposes static entry points over KookongSDK for infrared setup and code lookup, and holds no
 * state of its own. After init, a caller works through a chain of lookups. getAreaId yields the
 * area id for getOperaters, whose operator id feeds getIPTVList and getAllRemoteIds, together with
 * brand ids from getBrandList. A remote id from getAllRemoteIds then feeds the air-conditioner key
 * methods. Each asynchronous method wraps the caller's WeakReference callback in an
 * IRequestResult, which converts the library result into a bean and forwards success or failure
 * only while the callback is still reachable.
 */
package com.elmevik.infrared;

import android.content.Context;

import com.elmevik.infrared.bean.BrandListBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.bean.RemoteListBean;
import com.elmevik.infrared.bean.SpListBean;
import com.elmevik.infrared.bean.StbListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.hzy.tvmao.KookongSDK;
import com.hzy.tvmao.interf.IRequestResult;
import com.kookong.app.data.BrandList;
import com.kookong.app.data.IrDataList;
import com.kookong.app.data.RemoteList;
import com.kookong.app.data.SpList;
import com.kookong.app.data.StbList;

import java.lang.ref.WeakReference;

/**
 * 请使用此类 对红外进行初始化
 */
public class InfraredSDK {

    /**
     * 初始化在线服务
     *
     * @param context 上下文
     * @param appId   appId
     * @return 是否初始化成功
     */
    public static boolean init(Context context, String appId) {
        // Delegates with an empty secret, so the result is exactly that of the three-argument
        // overload.
        return init(context, appId, "");
    }


    /**
     * 初始化在线服务
     *
     * @param context 上下文
     * @param appId   appId
     * @param secret  secret
     * @return 是否初始化成功
     */
    public static boolean init(Context context, String appId, String secret) {
        // Returns KookongSDK's own success flag unchanged; nothing here retries or records the
        // outcome.
        return KookongSDK.init(context, appId, secret);
    }


    /**
     * 设置调试模式
     * @param isDebug true 调试模式, false 非调试模式
     */
    public static void setDebugMode(boolean isDebug) {
        KookongSDK.setDebugMode(isDebug);
    }


    /**
     * 检测初始化状态
     *
     * @return SDK 初始化状态
     */
    public static boolean isInitComplete(){
        // Reads the public static field isInitcustomer directly instead of calling a method, so
        // each call reports that field's value at that moment.
        return KookongSDK.isInitcustomer;
    }


    //========================================匹配码部分========================================



    /**
     * 查询地区参数
     * @param province 一级行政区的名称
     * @param city 二级行政区的名称
     * @param district 三级行政区的名称
     * @param requestCallBack 结果回调
     */
    public static void getAreaId(String province, String city, String district, final WeakReference<RequestCallBack<Integer>> requestCallBack){
        // The area id delivered on success is the value getOperaters expects as its areaid
        // argument.
        KookongSDK.getAreaId(province, city, district, new IRequestResult<Integer>() {
            @Override
            public void onSuccess(String msg, Integer data) {
                // A null reference, or a referent already cleared by garbage collection, drops the
                // result silently, and no exception reaches the caller.
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,data);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                // The failure code and message are passed through untouched, under the same
                // reachability check as success.
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 获取运营商信息
     * @param areaid 地区Id,通过getAreaId 方法获取
     * @param requestCallBack 结果回调
     */
    public static void getOperaters(int areaid, final WeakReference<RequestCallBack<SpListBean>> requestCallBack){
        // Follows the same pattern as getAreaId, except that the SpList result is first converted
        // to an SpListBean.
        KookongSDK.getOperaters(areaid, new IRequestResult<SpList>() {
            @Override
            public void onSuccess(String msg, SpList data) {
                // The bean is built from data.spList before the reachability check, so the
                // conversion runs even when no callback remains to receive it.
                SpListBean spListBean = new SpListBean(data.spList);
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,spListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 获取Iptv 列表
     * @param spId 运营商id, 通过getOperaters() 方法获取
     * @param requestCallBack 结果回调
     */
    public static void getIPTVList(int spId, final WeakReference<RequestCallBack<StbListBean>> requestCallBack){
        // The library call is getIPTV, and the spId comes from an SpListBean obtained through
        // getOperaters.
        KookongSDK.getIPTV(spId, new IRequestResult<StbList>() {
            @Override
            public void onSuccess(String msg, StbList data) {
                // Only the stbList field of the result is kept in the bean.
                StbListBean stbListBean = new StbListBean(data.stbList);
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,stbListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 按照分类类型 获取 品牌列表
     * @param typeId 红外设备类型code
     * @param requestCallBack 结果回调
     */
    public static void getBrandList(int typeId, final WeakReference<RequestCallBack<BrandListBean>> requestCallBack){
        // Uses the network variant of the brand lookup, getBrandListFromNet, keyed by the device
        // type code.
        KookongSDK.getBrandListFromNet(typeId, new IRequestResult<BrandList>() {
            @Override
            public void onSuccess(String msg, BrandList data) {
                // Unlike the other beans here, BrandListBean is given the whole BrandList rather
                // than one field of it.
                BrandListBean brandListBean = new BrandListBean(data);
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,brandListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 获取匹配码, 只返回匹配码ID列表
     * @param spId 运营商ID,通过getOperaters()方法获取
     * @param stbId 机顶盒id
     * @param brandId 品牌ID, 通过getBrandList() 方法获取
     * @param typeId 红外设备类型code
     * @param requestCallBack 结果回调
     */
    public static void getAllRemoteIds(int spId, int stbId, int brandId, int typeId,final WeakReference<RequestCallBack<RemoteListBean>> requestCallBack){
        // All four ids are passed in the library's order: operator, set-top box, brand, then
        // device type.
        KookongSDK.getAllRemoteIds(spId, stbId, brandId, typeId, new IRequestResult<RemoteList>() {
            @Override
            public void onSuccess(String msg, RemoteList data) {
                // Only the rids field is kept, and these remote ids are the values the key methods
                // below take as remoteId.
                RemoteListBean remoteListBean = new RemoteListBean(data.rids);
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,remoteListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    //========================================匹配码部分========================================



    //========================================空调匹配码部分========================================


    /**
     * 获取空调测试码
     * @param remoteId 匹配码ID, 通过getAllRemoteIds 获取
     * @param cateid 空调分类ID
     * @param needCache 是否预存本地数据库
     * @param requestCallBack 结果回调
     */
    public static void getAcTestKeys(String remoteId, int cateid, boolean needCache, final WeakReference<RequestCallBack<IRDataListBean>> requestCallBack){
        // Differs from getAcFormalKeys only in calling testIRDataById instead of getIRDataById;
        // the argument order, conversion and callback handling are identical.
        KookongSDK.testIRDataById(remoteId, cateid, needCache, new IRequestResult<IrDataList>() {
            @Override
            public void onSuccess(String msg, IrDataList data) {
                // The bean is built from getIrDataList() of the result rather than from a public
                // field.
                IRDataListBean irDataListBean = new IRDataListBean(data.getIrDataList());
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,irDataListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 根据ID 获取空调正式红外码
     * @param remoteId 匹配码ID, 通过getAllRemoteIds 获取
     * @param cateid 空调分类ID
     * @param needCache 是否预存本地数据库
     * @param requestCallBack 结果回调
     */
    public static void getAcFormalKeys(String remoteId, int cateid, boolean needCache, final WeakReference<RequestCallBack<IRDataListBean>> requestCallBack){
        // Always uses the four-argument getIRDataById and passes needCache through whatever its
        // value.
        KookongSDK.getIRDataById(remoteId, cateid, needCache, new IRequestResult<IrDataList>() {
            @Override
            public void onSuccess(String msg, IrDataList data) {
                IRDataListBean irDataListBean = new IRDataListBean(data.getIrDataList());
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,irDataListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        });
    }


    /**
     * 提前下载空调匹配码
     * @param remoteId 匹配码ID, 通过getAllRemoteIds 获取
     * @param cateid 空调分类ID
     * @param needCache 是否预存本地数据库
     * @param requestCallBack 结果回调
     */
    public static void downloadIR(String remoteId, int cateid, boolean needCache, final WeakReference<RequestCallBack<IRDataListBean>> requestCallBack){
        // One listener instance is built first, so both branches below share the same conversion
        // and forwarding.
        IRequestResult requestResult = new IRequestResult<IrDataList>() {
            @Override
            public void onSuccess(String msg, IrDataList data) {
                IRDataListBean irDataListBean = new IRDataListBean(data.getIrDataList());
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onSuccess(msg,irDataListBean);
                }
            }

            @Override
            public void onFail(Integer code, String msg) {
                if (requestCallBack!=null&&requestCallBack.get() !=null){
                    requestCallBack.get().onFail(code,msg);
                }
            }
        };
        // When needCache is true, the four-argument overload receives the flag; otherwise the
        // three-argument overload, which takes no cache flag at all, is called instead of passing
        // false.
        if (needCache){
            KookongSDK.getIRDataById(remoteId,cateid,needCache,requestResult);
        }else {
            KookongSDK.getIRDataById(remoteId, cateid, requestResult);
        }
    }







    //========================================空调匹配码部分========================================
}
