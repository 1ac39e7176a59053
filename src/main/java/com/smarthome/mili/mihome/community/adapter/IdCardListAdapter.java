/*
 * Binds a list of room members to cards showing the ID image, name, phone, verification state,
 * face-registration state, and community and room. convert stores the member and its position on
 * the holder, then sets every view from the member's fields. The holder's two buttons report that
 * stored member and position to the adapter's single OnClickListener, one method for uploading a
 * face and one for deleting.
 */
package com.smarthome.mili.mihome.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityRoomPersonBeam;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;

import java.util.List;

public class IdCardListAdapter extends BaseQuickAdapter<CommunityRoomPersonBeam, IdCardListAdapter.ViewHolder> {
    /**
     * Read by every holder at click time, since ViewHolder is an inner class of this adapter.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClickUpFace(CommunityRoomPersonBeam roomPersonBeam, int position, ViewHolder viewHolder);

        void onItemClickDelete(CommunityRoomPersonBeam roomPersonBeam, int position, ViewHolder viewHolder);
    }

    public IdCardListAdapter(List<CommunityRoomPersonBeam> data) {
        super(R.layout.item_id_card_layout, data);
    }

    @Override
    protected void convert(ViewHolder helper, CommunityRoomPersonBeam roomPersonBeam) {
        // Recorded here so a later click reports the member and adapter position of this bind.
        helper.setTog(this, helper.getAdapterPosition(), roomPersonBeam);
        ImageLoadUtils.loadImageIdCard(mContext, roomPersonBeam.getCredential_url(), helper.imgCard);
        helper.tvUserName.setText(mContext.getResources().getString(R.string.name1) + roomPersonBeam.getName());
        helper.tvUserPhone.setText(mContext.getResources().getString(R.string.phone1) + roomPersonBeam.getPhone());

        // A can_del value of "2" shows the certification label, hides delete, keeps upload
        // clickable and loads the ID image through loadImageIdCardRenZ.
        if (roomPersonBeam.getCan_del().equals("2")) {
            helper.tvRenZhengUser.setVisibility(View.VISIBLE);
            helper.tvDelete.setVisibility(View.GONE);
            helper.tvUpPicture.setClickable(true);
            helper.imgIdCardState.setImageResource(R.drawable.ic_idcard_sfrz_success);
            ImageLoadUtils.loadImageIdCardRenZ(mContext, roomPersonBeam.getCredential_url(), helper.imgCard);
        } else {
            ImageLoadUtils.loadImageIdCard(mContext, roomPersonBeam.getCredential_url(), helper.imgCard);
            helper.tvRenZhengUser.setVisibility(View.GONE);
            helper.tvDelete.setVisibility(View.VISIBLE);

            // With a null id_verify, or a value other than 0, 1 or 2, neither the state icon nor
            // upload clickability is set, so a recycled holder keeps what its previous member
            // left. A value of 0 sets the icon and makes upload clickable. A value of 1 shows the
            // success icon and makes upload clickable, and a value of 2 shows the failure icon and
            // makes upload not clickable.
            if (roomPersonBeam.getId_verify() != null) {
                if (roomPersonBeam.getId_verify() == 0) {
                    helper.tvUpPicture.setClickable(true);
                    helper.imgIdCardState.setImageResource(R.drawable.ic_idcard_sfrz_ing);
                } else if (roomPersonBeam.getId_verify() == 1) {
                    helper.tvUpPicture.setClickable(true);
                    helper.imgIdCardState.setImageResource(R.drawable.ic_idcard_sfrz_success);
                } else if (roomPersonBeam.getId_verify() == 2) {
                    helper.tvUpPicture.setClickable(false);
                    helper.imgIdCardState.setImageResource(R.drawable.ic_idcard_sfrz_fail);
                }
            }
        }

        // face_reg values 0, 1 and 2 pick the in-progress, success and failure texts; any other
        // number falls through to the not-registered text.
        if (roomPersonBeam.getFace_reg() == 0) {
            helper.tvState.setText(mContext.getResources().getString(R.string.register_going));
        } else if (roomPersonBeam.getFace_reg() == 1) {
            helper.tvState.setText(mContext.getResources().getString(R.string.register_win));

        } else if (roomPersonBeam.getFace_reg() == 2) {
            helper.tvState.setText(mContext.getResources().getString(R.string.register_failure));
        } else {
            helper.tvState.setText(mContext.getResources().getString(R.string.register_nothing));
        }

        // An empty community name hides the address. Otherwise it reads community name, a hyphen,
        // then room name, so community A and room 3 give "A-3".
        if (roomPersonBeam.getCommunity_name().equals("")) {
            helper.tvAddress.setVisibility(View.GONE);
        } else {
            helper.tvAddress.setVisibility(View.VISIBLE);
            helper.tvAddress.setText(roomPersonBeam.getCommunity_name() + "-" + roomPersonBeam.getRoom_name());
        }
        helper.tvUpPicture.setText(mContext.getResources().getString(R.string.up_picture));
        helper.tvDelete.setText(mContext.getResources().getString(R.string.delete));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_card)
        ImageView imgCard;
        @BindView(R.id.img_idcard_state)
        ImageView imgIdCardState;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_upPicture)
        TextView tvUpPicture;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_renzheng_user)
        TextView tvRenZhengUser;

        private IdCardListAdapter adapter;
        private int position;
        private CommunityRoomPersonBeam entity;

        /**
         * Must run on each bind before any click, since onViewClicked uses these fields.
         */
        public void setTog(IdCardListAdapter adapter, int position, CommunityRoomPersonBeam entity) {
            this.adapter = adapter;
            this.position = position;
            this.entity = entity;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Picks the action by view id; clicks from any other view do nothing.
         */
        @OnClick({R.id.tv_upPicture, R.id.tv_delete})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_upPicture:
                    onClickListener.onItemClickUpFace(entity, position, this);
                    break;
                case R.id.tv_delete:
                    onClickListener.onItemClickDelete(entity, position, this);
                    break;
            }
        }
    }

}
