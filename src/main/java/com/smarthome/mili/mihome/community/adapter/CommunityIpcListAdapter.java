/*
 * Fills one camera cell in a grid of ObjCommunityIpcEntity items. It sets the name, sizes the cell
 * and shows a placeholder. For entries with a snapshot address and online status 2, Glide then
 * loads that snapshot over the placeholder. A per-cell copy of the adapter-wide loadBigImage flag
 * carries the placeholder choice to the load-failure callback.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityIpcEntity;
import com.smarthome.mili.mihome.family.adapte.recyclerview.CommonAdapter;
import com.smarthome.mili.mihome.family.view.RoundImageView;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

public class CommunityIpcListAdapter<T> extends CommonAdapter implements View.OnClickListener {

    //大的布局
    private boolean loadBigImage = false;

    public CommunityIpcListAdapter(int[] layouts) {
        super(layouts);
    }

    @Override
    public void fillData(CommonAdapter.ViewHolder holder, int position, int type) {
        ObjCommunityIpcEntity entity = (ObjCommunityIpcEntity) getItem(position);
        TextView tvWebCameraName = (TextView) holder.getView(R.id.tv_web_camera_name);
        tvWebCameraName.setText(entity.getName());
        RoundImageView ivBgPic = (RoundImageView) holder.getView(R.id.riv_bg_pic);
        Glide.with(AppHolder.getContext()).clear(ivBgPic);
        LinearLayout wrapper = ((LinearLayout) holder.getView(R.id.item_web_camera_wrapper));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) wrapper.getLayoutParams();

        // With an odd count the last item sits alone and is drawn taller with the big placeholder.
        // For example, 5 items give mod 1, so position 4 is 155dp and positions 0 to 3 are 120dp;
        // with 4 items every cell is 120dp.
        int size = getDataList().size();
        int mod = size % 2;
        if (mod == 1 && position == size - 1) {
            // Creates full-width params when the recycled wrapper has none, otherwise changes only
            // the height; either way they are applied below.
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(wrapper.getContext(), 155.0F));
            } else {
                layoutParams.height = UIHelper.dip2px(wrapper.getContext(), 155.0F);
            }
            // Set before any load, so a recycled cell shows the placeholder rather than its last
            // picture.
            ivBgPic.setImageResource(R.drawable.icon_ezviz_default_big_bg);
            loadBigImage = true;
        } else {
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(wrapper.getContext(), 120.0F));
            } else {
                layoutParams.height = UIHelper.dip2px(wrapper.getContext(), 120.0F);
            }
            ivBgPic.setImageResource(R.drawable.icon_ezviz_default_small_bg);
            loadBigImage = false;
        }
        wrapper.setLayoutParams(layoutParams);

        if (entity.getSnapshoot() != null && !entity.getSnapshoot().isEmpty() && entity.getOnlineStatus() == 2) {
            final boolean bigImage = loadBigImage;
            Glide.with(AppHolder.getContext()).load(entity.getSnapshoot()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (bigImage) {
                        ivBgPic.setImageResource(R.drawable.icon_ezviz_default_big_bg);
                    } else {
                        ivBgPic.setImageResource(R.drawable.icon_ezviz_default_small_bg);
                    }
                    // Returning true stops Glide from applying its own error handling, leaving the
                    // placeholder just set.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded drawable into ivBgPic.
                    return false;
                }
            }).into(ivBgPic);
        }
        ImageView ivDetail = (ImageView) holder.getView(R.id.iv_detail);
        // The detail icon is always hidden here, but its tag still records the position.
        ivDetail.setVisibility(View.GONE);
        ivDetail.setTag(position);
    }
}
