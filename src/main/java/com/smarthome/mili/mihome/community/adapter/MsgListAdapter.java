/*
 * Binds a list of event objects to ListView rows, each showing a device name, an event time, an
 * optional date header, an optional type label and an image chosen by event type. The list given
 * to the constructor is kept by reference, and setData and addData change it in place, so the
 * caller's list changes with it. Both of those methods refresh the view through
 * notifyDataSetChanged. getView recycles rows through a ViewHolder stored in each row's tag.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.community.help.OssFileListHelp;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.List;

public class MsgListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;//布局装载器对象
    /**
     * Backing list shared with the caller; getCount, getItem and getView all read it directly.
     */
    private List<EventOssFileListBeam.EventOssObjectBeam> mList;
    private Context context;

    public MsgListAdapter(Context context, List<EventOssFileListBeam.EventOssObjectBeam> mList) {
        this.context = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents and drops null entries, so [a, null, b] leaves two rows. The adapter's
     * own list is cleared first, so passing that same list object in leaves it empty.
     */
    public void setData(List<EventOssFileListBeam.EventOssObjectBeam> mList){
        this.mList.clear();
        for(EventOssFileListBeam.EventOssObjectBeam beam : mList) {
            if (beam != null) {
                this.mList.add(beam);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without the null filter that setData applies, so a null entry added here reaches
     * getView.
     */
    public void addData(List<EventOssFileListBeam.EventOssObjectBeam> mList){

        this.mList.addAll(mList);

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item across setData or addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated and its child views are looked up once. Recycled rows reuse the
        // holder from the tag, so findViewById is not run on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_comm_msg_layout, null);
            holder.layouType = view.findViewById(R.id.layou_type);
            holder.tvType = (TextView)view.findViewById(R.id.tv_type);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.title = (TextView) view.findViewById(R.id.tv_tible);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.sumTime = (TextView) view.findViewById(R.id.tv_sum_time);
            holder.timeLayout = view.findViewById(R.id.time_layout);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        EventOssFileListBeam.EventOssObjectBeam bean =  mList.get(position);
        // An empty time title hides the date header. Otherwise only its first ten characters are
        // shown, so a non-empty title must have at least ten characters or substring throws.
        if(!bean.getTimeTitle().equals("")){
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.sumTime.setText(bean.getTimeTitle().substring(0,10));
        }else
            holder.timeLayout.setVisibility(View.GONE);
        // Visibility is set in both branches because a recycled row may still carry the state of
        // the previous bean.
        if(!bean.getTypeTitle().equals("")){

            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(bean.getTypeTitle());
        }else{
            holder.tvType.setVisibility(View.GONE);
        }

        holder.title.setText(bean.getDeviceName());
        holder.time.setText(bean.getEtime());
        // The image is loaded from the bean key by one of two loaders, depending on the event
        // type; any other type loads nothing into img.
        if (OssFileListHelp.isZhuaPai(bean.getEventType())) {
            ImageLoadUtils.loadImageIdCard(context, bean.getKey(), holder.img);
        }else if(OssFileListHelp.isLiuYing(bean.getEventType())) {
            ImageLoadUtils.showPlayerImg(context,holder.img,bean.getKey());
        }

        return view;
    }


    class ViewHolder {
        public View layouType;
        public TextView tvType;
        public ImageView img;
        public TextView title;
        public TextView time;
        public TextView sumTime;
        public View timeLayout;
    }
}
