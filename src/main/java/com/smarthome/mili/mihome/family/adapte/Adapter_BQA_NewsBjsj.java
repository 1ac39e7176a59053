/*
 * Shows event messages grouped under date headers. Header items use the father layout and are
 * filled by convertHead, while item type 1 uses the child layout and is filled by convert. convert
 * passes each item's EventDetailEntity to dealWithBjsj, which formats the time and shows the
 * content either plainly or, when the item carries the detail marker, with its tail coloured.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.milink.https.entity.EventDetailEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjNewsBjsj;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.List;

public class Adapter_BQA_NewsBjsj extends BaseSectionMultiItemQuickAdapter<ObjNewsBjsj, BaseViewHolder> {

    private static int layoutF = R.layout.item_new_device_father;

    private int layoutC = R.layout.item_new_device_child;

    public Adapter_BQA_NewsBjsj(List<ObjNewsBjsj> list) {
        super(layoutF, list);
        addItemType(1, R.layout.item_new_device_child);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ObjNewsBjsj objNewsBjsj) {

        TextView view = holder.getView(R.id.tv_item_new_device_date);
        try {
            view.setText(objNewsBjsj.header.replace("-", "."));
        } catch (Exception e) {
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ObjNewsBjsj objNewsBjsj) {

        EventDetailEntity eventDetailEntity = objNewsBjsj.getObjEven();

        int itemType = holder.getItemViewType();

        dealWithBjsj(holder, eventDetailEntity);
    }

    private void dealWithBjsj(BaseViewHolder baseViewHolder, EventDetailEntity eventDetailEntity) {

        baseViewHolder.addOnClickListener(R.id.tv_item_new_device_content);

        TextView tvTime = baseViewHolder.getView(R.id.tv_item_new_device_time);
        TextView tvContent = baseViewHolder.getView(R.id.tv_item_new_device_content);

        tvTime.setText(TimeUtils.stampToDateStr_HM(eventDetailEntity.getTime()));

        String content = eventDetailEntity.getContent();

        // Worked example: for "Alarm\n查看详情:abc" the marker starts at index 5 and its six
        // characters end at index 10, so afterSign is 11 and only "abc" is coloured.
        int beforeSign = content.indexOf("\n查看详情:");

        // 跳过标记本身，之后的内容高亮显示
        int afterSign = beforeSign + 6;

        // Colouring needs event type 4103, the marker present and at least one character after it;
        // otherwise the content is shown unchanged.
        if (eventDetailEntity.getEventtype() == 4103 && beforeSign != -1 && afterSign < content.length()) {

            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppHolder.getColor(R.color.c3fa1ed));
            spannableString.setSpan(colorSpan, afterSign, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);

        } else {
            tvContent.setText(content);
        }
    }

    /**
     * Nulls the mContext reference that the adapter inherits.
     */
    public void onDestory() {
        if (mContext != null) mContext = null;
    }
}
