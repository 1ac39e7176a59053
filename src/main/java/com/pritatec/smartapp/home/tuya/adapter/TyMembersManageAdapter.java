/*
 * Shows a list of MemberBean entries in a RecyclerView, one row per member, and reports a tap on a
 * row back to the caller. The list and the listener come in through the constructor, and updata
 * swaps in a new list and redraws every row. onBindViewHolder fills each row's nickname, account
 * and role text from its member. ViewHolder fills its view fields through ButterKnife.bind when it
 * is created.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.smarthome.mili.mihome.R;
import com.calverex.smart.home.sdk.bean.MemberBean;

import java.util.List;

/** 成员列表Adapter */
public class TyMembersManageAdapter extends RecyclerView.Adapter<TyMembersManageAdapter.ViewHolder> {

  private Context mContext;
  /**
   * Held by reference, not copied. It may be null, in which case getItemCount reports zero rows
   * and no row is bound.
   */
  private List<MemberBean> mMemberList;

  private onItemClickListener onItemClickListener;

  public interface onItemClickListener {
    void onMemberItemClickListener(MemberBean memberBean);
  }

  public TyMembersManageAdapter(
      Context mContext, List<MemberBean> mMemberList, onItemClickListener onItemClickListener) {
    this.mContext = mContext;
    this.mMemberList = mMemberList;
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
   * because changes are not tracked per item. Passing null empties the list.
   */
  public void updata(List<MemberBean> mMemberList) {
    this.mMemberList = mMemberList;
    this.notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, @SuppressLint("RecyclerView") int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_ty_members_manage, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    final MemberBean memberBean = mMemberList.get(position);
    holder.tvMemberNickname.setText(memberBean.getNickName()); // 账户昵称
    // A null or empty account hides the account view with GONE, so the row collapses instead of
    // leaving a blank gap. The VISIBLE branch is needed because a recycled row may have been
    // hidden by an earlier member.
    if (!TextUtils.isEmpty(memberBean.getAccount())) {
      holder.tvMemberAccount.setVisibility(View.VISIBLE);
      holder.tvMemberAccount.setText(memberBean.getAccount());
    } else {
      holder.tvMemberAccount.setVisibility(View.GONE);
    }

    int role = memberBean.getRole();
    // Role 0 gets empty text and skips TyDevHelpUtils.getRoleType. Any other value goes through
    // that helper, and its result is shown. Both branches set the text, so a recycled row never
    // keeps the previous member's role.
    if (role == 0) {
      holder.tvMemberRole.setText("");
    } else {
      String roleType = TyDevHelpUtils.getRoleType(role);
      holder.tvMemberRole.setText(roleType);
    }

    // The listener is set again on every bind and captures this position's memberBean, so a
    // recycled row reports the member it now shows. The null check allows a null listener to be
    // passed to the constructor.
    holder.constMain.setOnClickListener(
        v -> {
          if (onItemClickListener != null) {
            onItemClickListener.onMemberItemClickListener(memberBean);
          }
        });
  }

  @Override
  public int getItemCount() {
    return mMemberList == null ? 0 : mMemberList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_member_icon)
    ImageView imgMemberIcon;

    @BindView(R.id.tv_member_nickname)
    TextView tvMemberNickname;

    @BindView(R.id.tv_member_account)
    TextView tvMemberAccount;

    @BindView(R.id.tv_member_role)
    TextView tvMemberRole;

    @BindView(R.id.const_main)
    ConstraintLayout constMain;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // The @BindView fields stay null until this call looks them up in itemView.
      ButterKnife.bind(this, itemView);
    }
  }
}
