/*
 * Lists home members in a RecyclerView and tells a caller-supplied listener which member was
 * tapped. Each row shows the member's nickname, and shows the account line only when the account
 * is non-empty. updata swaps in a new list and redraws all rows.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarthome.mili.mihome.R;
import com.calverex.smart.home.sdk.bean.MemberBean;

import java.util.List;

public class TyTransferAuthorityAdapter extends RecyclerView.Adapter<TyTransferAuthorityAdapter.ViewHolder> {

    /**
     * Final but may still be null, so the click handler checks it before calling.
     */
    private final onItemClickListener onItemClickListener;
    private List<MemberBean> mMemberList;


    public TyTransferAuthorityAdapter(List<MemberBean> memberList, onItemClickListener listener) {
        this.mMemberList = memberList;
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the list reference instead of copying it, then redraws every row; passing null
     * empties the list.
     */
    public void updata(List<MemberBean> memberList) {
        this.mMemberList = memberList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ty_transfer_authority, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MemberBean bean = mMemberList.get(position);
        holder.tvMemberNickname.setText(bean.getNickName());
        // TextUtils.isEmpty treats null and "" the same, so either one hides the account line.
        // Both branches set the visibility because a reused row may have hidden or shown it for an
        // earlier member.
        if (!TextUtils.isEmpty(bean.getAccount())) {
            holder.tvMemberAccount.setVisibility(View.VISIBLE);
            holder.tvMemberAccount.setText(bean.getAccount());
        } else {
            holder.tvMemberAccount.setVisibility(View.GONE);
        }

        // The click reports only the bean captured at this bind, with no position, unlike
        // TySubDeviceAdapter.
        holder.constMain.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onMemberItemClickListener(bean);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMemberList == null ? 0 : mMemberList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_nickname)
        TextView tvMemberNickname;
        @BindView(R.id.tv_member_account)
        TextView tvMemberAccount;
        @BindView(R.id.const_main)
        ConstraintLayout constMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Single callback for a tap anywhere on a member row's constMain area.
     */
    public interface onItemClickListener {

        void onMemberItemClickListener(MemberBean bean);

    }
}
