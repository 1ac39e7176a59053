/*
 * Holds the settings and working state for one sub-device discovery run: the search timeout, the
 * SN and model id to match, and a MAC-keyed table of known devices. Callers set devList first so
 * known devices are indexed by MAC. Package-level code then attaches the product info and network
 * device and calls create for each discovered device. create turns a matching device into a
 * DeviceObjEntity built from the product's capabilities and records it in the MAC table. Later
 * reports of the same MAC therefore return the same object.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.entities.SubDeviceModel;
import com.pritatec.milink.thing.enums.DevStatus;
import com.pritatec.milink.thing.product.CapacityInfo;
import com.pritatec.milink.thing.product.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDiscoverParam {
    // 搜索的时间
    private long timeout = 300;
    private String sn;
    private String modelId;
    private List<DeviceObjEntity> devList;

    // 以 MAC 为键的设备表
    private Map<String, DeviceObjEntity> macMap = new HashMap<>();

    private ProductInfo productInfo;
    private NetDeviceObj netDevice;


    public String getSN() {
        return sn;
    }

    public String getModelId() {
        return modelId;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<DeviceObjEntity> getDevList() {
        return devList;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setTimeout(long timeout) {
        // Values of 60 or less are ignored and the previous timeout stays, so setTimeout(30) after
        // the default leaves 300.
        if (timeout > 60) {
            this.timeout = timeout;
        }
    }

    public void setDevList(List<DeviceObjEntity> devList) {
        this.devList = devList;
        // Entries are added to the MAC table without clearing it, so two calls merge both lists;
        // with duplicate MACs the later item wins. A null or empty list leaves the table
        // unchanged, while devList still takes that value.
        if (devList != null) {
            if (devList.size() > 0) {
                for (DeviceObjEntity item : devList) {
                    macMap.put(item.getMac(), item);
                }
            }
        }
    }

    ProductInfo getProductInfo() {
        return this.productInfo;
    }

    NetDeviceObj getNetDevice() {
        return this.netDevice;
    }

    void setProductInfo(ProductInfo info) {
        this.productInfo = info;
    }

    void setNetDevice(NetDeviceObj netDevice) {
        this.netDevice = netDevice;
    }

    // 返回已有或新建的设备；产品信息为空或型号不匹配时返回null
    DeviceObjEntity create(SubDeviceModel dev) {
        if (productInfo != null) {
            // Only devices whose model id equals the configured one are built. If modelId was
            // never set, the comparison fails and null is returned.
            if (dev.getModelId().equals(this.modelId)) {
                DeviceObjEntity entity = this.macMap.get(dev.getMac());
                // A MAC already in the table, whether from devList or an earlier call, returns
                // that same entity without refreshing its fields.
                if (entity != null) {
                    return entity;
                }
                entity = new DeviceObjEntity();
                entity.setModelid(dev.getModelId());
                entity.setName(this.productInfo.getDesc());
                entity.setDevtype(this.productInfo.getDefaultDevType());
                entity.setMac(dev.getMac());
                entity.setComm(dev.getComm());
                entity.setAddr(dev.getAddr());
                entity.setOffline((int) this.productInfo.getOffline());
                entity.setStatus(DevStatus.ONLINE.value());
                List<CapacityInfo> capacityEntities = this.productInfo.getCapacityList();
                List<EndPointEntity> list = new ArrayList<>();
                for (CapacityInfo item : capacityEntities) {
                    String op = item.getOp();
                    // Only capabilities whose op contains W or A and whose keyType is not 10
                    // become endpoints; a null op is skipped.
                    if (item.getKeyType() != 10
                            && op != null && (op.contains("W") || op.contains("A"))) {
                        EndPointEntity p = new EndPointEntity();
                        p.setName(item.getDesc());
                        p.setKeytype(item.getKeyType());
                        p.setDevtype(item.getDefaultDevType());
                        p.setKey(item.getKey());
                        p.setValue(item.getValue());
                        list.add(p);
                    }
                }

                EndPointObjEntity channel = new EndPointObjEntity();
                channel.setData(list);
                entity.setChannel(channel);
                // Caching the new entity under its MAC makes repeated discovery of the same device
                // return one shared entity.
                this.macMap.put(dev.getMac(), entity);
                return entity;
            }
        }
        return null;
    }

}
