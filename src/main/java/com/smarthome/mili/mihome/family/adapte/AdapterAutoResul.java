/*
 * Binds a list of AutoResult entries to reusable list rows, one row per result with a name, icon,
 * optional area and action text, and a time label. The list passed to the constructor or setData
 * is kept by reference, so remove() deletes from that same list before asking the view to redraw.
 * getView inflates a row once, caches its child views in a Holder stored as the row's tag, and on
 * reuse only rebinds data. Each row's delete, action and time areas share one click listener and
 * carry the row position as a tagged value so that listener can find the entry.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.AutoResult;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterAutoResul extends BaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy; setData swaps in a new reference and remove()
	 * changes it in place.
	 */
	private List<AutoResult> mResults = new ArrayList<>();
	private LayoutInflater inflater;
	/**
	 * One listener serves the delete, action and time areas of every row; it tells rows apart by
	 * the position tags set at the end of getView.
	 */
	private View.OnClickListener listenerDel;
	
	private Activity mContext;

	public AdapterAutoResul(Activity context, List<AutoResult> mResults, View.OnClickListener listenerDel) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		this.mResults = mResults;
		this.listenerDel = listenerDel;
	}

	public void setData(List<AutoResult> mResults) {
		this.mResults = mResults;
		LogUtils.d("TAG=====", "mResults.size()=" + mResults.size());
		notifyDataSetChanged();
	}

	/**
	 * Looks up the row's child views once per inflated row; the constructor stores itself as the
	 * row's tag, which is how getView recovers it when the row is recycled.
	 */
	class Holder {
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_area;
		TextView tv_action;
		TextView tv_time;
		LinearLayout ll_del;
		LinearLayout ll_action;
		LinearLayout ll_time;
		LinearLayout ll_title;

		public Holder(View convertView) {
			iv_icon = (ImageView) convertView.findViewById(R.id.item_auto_resul_iv_icon);
			tv_name = (TextView) convertView.findViewById(R.id.item_auto_resul_tv_name);
			tv_area = (TextView) convertView.findViewById(R.id.item_auto_resul_tv_area);
			tv_action = (TextView) convertView.findViewById(R.id.item_auto_resul_tv_action);
			tv_time = (TextView) convertView.findViewById(R.id.item_auto_resul_tv_time);
			
			ll_del = (LinearLayout) convertView.findViewById(R.id.item_auto_resul_ll_del);
			ll_action = (LinearLayout) convertView.findViewById(R.id.item_auto_resul_ll_action);
			ll_time   = (LinearLayout) convertView.findViewById(R.id.item_auto_resul_ll_time);
			ll_title  = (LinearLayout) convertView.findViewById(R.id.item_auto_resul_ll_title);

			convertView.setTag(this);
		}
	}

	@Override
	public int getCount() {
		return mResults.size();
	}

	@Override
	public AutoResult getItem(int position) {
		return mResults.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position is the id, so ids shift after remove() or setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the row is not attached here; the list view adds the
			// returned view itself.
			convertView = inflater.inflate(R.layout.item_auto_resul, null);
			holder = new Holder(convertView);
		} else {
			holder = (Holder) convertView.getTag();
		}


		// The first row hides its title block and every later row shows it; both branches are
		// needed because a recycled row may carry either state.
		if (position == 0) {
			holder.ll_title.setVisibility(View.GONE);
		} else {
			holder.ll_title.setVisibility(View.VISIBLE);
		}
		
		AutoResult item = mResults.get(position);
		ResultsEntity resultsEntity = item.getResultsEntity();

		holder.tv_name.setText(resultsEntity.getName());
		// Result type 10 shows only the name and a scene icon picked by the entry's devid; area
		// and action are hidden.
		if (resultsEntity.getResultType() == AutoHelp.AT4) {

			holder.ll_action.setVisibility(View.GONE);

			holder.tv_area.setVisibility(View.GONE);

			int icon = SceneHelp.getSceneIconId(resultsEntity.getDevid());
			holder.iv_icon.clearColorFilter();
			holder.iv_icon.setImageResource(icon);

		} else {
			// Every other type shows area and action, which also undoes the hiding a recycled
			// type-10 row may carry.
			holder.tv_area.setVisibility(View.VISIBLE);
			holder.ll_action.setVisibility(View.VISIBLE);

			if (resultsEntity.getResultType() == AutoHelp.AT2) {
				// Shorten the description for devices with control type "1"
				if(item.getDev() != null && "1".equals(item.getDev().getCtrlDevType())){
					// For device type 40 a non-empty description, other than the one literal
					// excluded here, is cut to its first three '|'-separated fields, e.g.
					// "a|b|c|d" becomes "a|b|c"; with exactly three fields it is rebuilt
					// unchanged.
					if (item.getDevType() == 40) {
						if (!TextUtils.isEmpty(item.getDesc()) && !item.getDesc().equals("关")) {
							String[] desc = item.getDesc().split("\\|");
							if (desc.length > 2) {
								// The item itself is rewritten, so the shortened text persists for
								// later binds and for anything else holding this AutoResult.
								item.setDesc(desc[0] + "|" + desc[1] + "|" + desc[2]);
							}
						}
					} else {
						// For other device types, a description equal to either of these two
						// literals is replaced by the R.string.power text.
						if (!TextUtils.isEmpty(item.getDesc()) && (item.getDesc().equals("开") || item.getDesc().equals("关"))) {
							item.setDesc(convertView.getResources().getString(R.string.power));

						}
					}
				}

				holder.tv_action.setText(item.getDesc());

				ObjDevice dev = mResults.get(position).getDev();

				int iconRes, colorRes;
				// Without a device the row falls back to a default icon and color resource.
				if (dev == null) {
					iconRes = R.drawable.icon_mydevice_default_2;
					colorRes = R.color.a47A9F4;
				} else {
					// The helper returns a pair: index 0 is the icon resource and index 1 the
					// color resource used to tint that icon.
					int[] ajustCountsMob = DevHelp.getDevIconForTypeAndModelId_Light(
							dev.getDevtype() + "",
							dev.getModelid());
					iconRes = ajustCountsMob[0];
					colorRes = ajustCountsMob[1];
				}
				holder.iv_icon.setImageResource(iconRes);
				holder.iv_icon.setColorFilter(AppHolder.getColor(colorRes));
			}
			
			
			holder.tv_area.setText(item.getArea());
		}
		String time = item.getTime();
		// An empty time or "0" shows the R.string.now text; any other value is shown followed by
		// the R.string.second text, so "30" reads as 30 plus that suffix. isNoString is checked
		// first, so equals is not reached when it already matched.
		if (StringUtils.isNoString(time) || time.equals("0")) {
			holder.tv_time.setText(R.string.now);
		} else {
			holder.tv_time.setText(time + mContext.getResources().getString(R.string.second));
		}

		holder.ll_del.setOnClickListener(listenerDel);
		// Each tag is keyed by the view's own id and rewritten on every bind, so a recycled row
		// always reports its current position.
		holder.ll_del.setTag(R.id.item_auto_resul_ll_del, position);

		holder.ll_action.setOnClickListener(listenerDel);
		holder.ll_action.setTag(R.id.item_auto_resul_ll_action, position);

		holder.ll_time.setOnClickListener(listenerDel);
		holder.ll_time.setTag(R.id.item_auto_resul_ll_time, position);

		return convertView;
	}

	/**
	 * Removes from the shared list, so the caller's list shrinks too; later positions shift down
	 * by one and are re-tagged on the next bind.
	 */
	public void remove(int position) {
		mResults.remove(position);
		notifyDataSetChanged();
	}

	private void setStsView(ImageView mSts, String devType) {
		switch (devType) {
		case "4":
			mSts.setImageResource(R.drawable.select_img_home_light_adjust);
			break;
		case "8":
			mSts.setImageResource(R.drawable.select_img_home_remote);
			break;
		case "20":
			mSts.setImageResource(R.drawable.select_img_home_light);
			break;
		case "21":
			mSts.setImageResource(R.drawable.select_img_home_light_adjust);
			break;
		case "23":
			mSts.setImageResource(R.drawable.select_img_home_ari);
			break;
		case "24":
			mSts.setImageResource(R.drawable.select_img_home_curtains);
			break;
		case "25":
			mSts.setImageResource(R.drawable.select_img_home_power);
			break;
		case "26":
			mSts.setImageResource(R.drawable.select_img_home_gas);
			break;
		case "30":
			mSts.setImageResource(R.drawable.select_img_home_zncz);
			break;
		case "31":
			mSts.setImageResource(R.drawable.select_img_home_zncz);
			break;
		case "40":
			mSts.setImageResource(R.drawable.select_img_home_ari);
			break;
		case "41":
			mSts.setImageResource(R.drawable.select_img_home_tv);
			break;
		case "45":
			mSts.setImageResource(R.drawable.select_img_home_music);
			break;
		case "53":
			mSts.setImageResource(R.drawable.select_img_home_fresh);
			break;
		case "54":
			mSts.setImageResource(R.drawable.select_img_home_floor);
			break;
		case "55":
			mSts.setImageResource(R.drawable.select_img_home_stb);
			break;
		case "60":
			mSts.setImageResource(R.drawable.select_img_home_remote);
			break;
		case "100":
			mSts.setImageResource(R.drawable.select_img_home_ari);
			break;
		case "101":
			mSts.setImageResource(R.drawable.select_img_home_fresh);
			break;
		case "102":
			mSts.setImageResource(R.drawable.select_img_home_floor);
			break;
		case "105":
			mSts.setImageResource(R.drawable.select_img_home_music);
			break;
		default:
			mSts.setImageResource(R.drawable.select_img_home_defaul);
			break;
		}
		mSts.setSelected(true);
	}
}
