/*
 * Builds and shows a bottom-anchored filter dialog for the venue map screen. All filter state
 * lives in the activity's keys map under "sportType", "district", "minPrice", "maxPrice" and
 * "preferential", where a missing key or "-1" means unset. The sport-type tags, district tags,
 * price range bar and discount toggle each write to keys as soon as they change. The confirm
 * button calls activity.initData() and dismisses the dialog. markChosenSportType re-marks the
 * stored sport type whenever the sport tag list is rebuilt.
 */
package com.quaranex.www.tianxingjian.main.venue.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.RangeSeekBar;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.MapVenueActivity;
import com.quaranex.www.tianxingjian.main.venue.entity.SportType;

import java.util.ArrayList;
import java.util.List;

public class MapBottomDialog {
	public static AlertDialog showListDialog(final View exployee_all, final Context context,
			int width, int height) {
		// Disables the triggering view for 1000 ms so quick repeated taps cannot open several
		// dialogs. This runs before the context check, so the view is re-enabled even when the
		// method returns null.
		exployee_all.setEnabled(false);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				exployee_all.setEnabled(true);
			}
		}, 1000);

		final MapVenueActivity activity;
		if (context instanceof MapVenueActivity) {
			activity = (MapVenueActivity) context;
		} else {
			// Callers must handle null here, since only a MapVenueActivity holds the keys map and
			// lists this dialog reads.
			return null;
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		View vi = inflater.inflate(R.layout.dialog_map_venue, null);

		final TextView tvSportType = (TextView) vi.findViewById(R.id.tv_select_sport_type);
		final ImageView ivSurprise = (ImageView) vi.findViewById(R.id.iv_surprise);

		// The discount filter counts as on when its key is present and not "-1"; the toggle
		// handler below stores "1" for on.
		if (activity.keys.get("preferential") != null
				&& !activity.keys.get("preferential").equals("-1")) {
			ivSurprise.setImageResource(R.mipmap.venues_btn_sel);
		} else {
			ivSurprise.setImageResource(R.mipmap.venues_btn_unsel);
		}

		if (activity.keys.get("sportType") != null && !activity.keys.get("sportType").equals("-1")) {
			tvSportType.setVisibility(View.VISIBLE);
			// The trailing "  x" marks the label as a clear button; its click handler below unsets
			// the sport type.
			tvSportType.setText(HelpUtils.getSportTypeNameById2(activity.keys.get("sportType"))
					+ "  x");
		} else {
			tvSportType.setVisibility(View.GONE);
		}

		final TextView tvDistrict = (TextView) vi.findViewById(R.id.tv_select_district);
		if (activity.keys.get("district") != null && !activity.keys.get("district").equals("-1")) {
			tvDistrict.setVisibility(View.VISIBLE);
			// The name comes from activity.currDistrict rather than from the stored id, so
			// currDistrict has to match keys "district"; the select handler below keeps both in
			// step.
			tvDistrict.setText(activity.currDistrict.getCityName() + "  x");
		} else {
			tvDistrict.setVisibility(View.GONE);
		}

		final FlowTagLayout ftlSportType = (FlowTagLayout) vi.findViewById(R.id.ftl_sport_type);
		// single selection mode
		ftlSportType.setTagCheckedMode(1);
		final CircleCategoryAdapter sportTypeAdapter = new CircleCategoryAdapter(context);
		ftlSportType.setAdapter(sportTypeAdapter);
		final TextView tvShowMore = (TextView) vi.findViewById(R.id.tv_show_more);
		// isspread lives on the activity, so the expanded or collapsed state carries over to the
		// next time the dialog opens.
		if (activity.isspread) {
			List<SportType> list = new ArrayList<SportType>();
			list.addAll(activity.hotSportType);
			list.addAll(activity.otherSportType);
			sportTypeAdapter.setmDatas(list);
			tvShowMore.setText("收起");
		} else {
			tvShowMore.setText("查看全部");
			sportTypeAdapter.setmDatas(activity.hotSportType);
		}

		ftlSportType.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {

			@Override
			public void onItemSelect2(FlowTagLayout parent, int position, boolean isSelect) {
				// position indexes the adapter's current data, which is either the hot list alone
				// or hot plus other, depending on the expanded state.
				SportType childrenBean = sportTypeAdapter.getmDatas().get(position);

				if (isSelect) {
					tvSportType.setVisibility(View.VISIBLE);
					tvSportType.setText(childrenBean.getName() + "  x");
					activity.keys.put("sportType", childrenBean.getId());

				} else {
					activity.keys.put("sportType", "-1");
					tvSportType.setVisibility(View.INVISIBLE);
				}
			}
		});

		// This must run after setAdapter and setmDatas, so that child views exist at the same
		// indexes as the data.
		markChosenSportType(activity, sportTypeAdapter, ftlSportType);

		tvShowMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activity.isspread) {
					tvShowMore.setText("查看全部");
					sportTypeAdapter.setmDatas(activity.hotSportType);
					// Swapping the data rebuilds the tags and drops their selection, so the stored
					// choice is re-marked after each swap.
					markChosenSportType(activity, sportTypeAdapter, ftlSportType);
					activity.isspread = false;
				} else {
					List<SportType> list = new ArrayList<SportType>();
					list.addAll(activity.hotSportType);
					list.addAll(activity.otherSportType);
					sportTypeAdapter.setmDatas(list);
					markChosenSportType(activity, sportTypeAdapter, ftlSportType);
					activity.isspread = true;
					tvShowMore.setText("收起");
				}
			}
		});

		final FlowTagLayout ftlDistrict = (FlowTagLayout) vi.findViewById(R.id.ftl_district);
		// single selection mode
		ftlDistrict.setTagCheckedMode(1);
		final CircleCityAdapter districtAdapter = new CircleCityAdapter(context);
		ftlDistrict.setAdapter(districtAdapter);
		districtAdapter.setmDatas(activity.disticts);

		ftlDistrict.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {

			@Override
			public void onItemSelect2(FlowTagLayout parent, int position, boolean isSelect) {
				CityLevel childrenBean = districtAdapter.getmDatas().get(position);

				if (isSelect) {
					tvDistrict.setVisibility(View.VISIBLE);
					tvDistrict.setText(childrenBean.getCityName() + "  x");
					activity.keys.put("district", childrenBean.getCityID() + "");
					// Stores a clone as currDistrict, so the district label can show this name
					// when the dialog is next opened.
					activity.currDistrict = childrenBean.clone();
				} else {
					activity.keys.put("district", "-1");
					tvDistrict.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Matches by comparing each CityID, as a string, with the stored key; only the matching
		// tag is marked.
		if (activity.keys.get("district") != null) {
			for (int index = 0; index < districtAdapter.getmDatas().size(); index++) {
				if ((districtAdapter.getmDatas().get(index).getCityID() + "").equals(activity.keys
						.get("district"))) {
					ftlDistrict.getChildAt(index).setSelected(true);
					ftlDistrict.mCheckedTagArray.put(index, true);
				}
			}
		}

		final RangeSeekBar seekBar = (RangeSeekBar) vi.findViewById(R.id.rsb_seek_bar);
		final TextView tvMin = (TextView) vi.findViewById(R.id.tv_min);
		final TextView tvMax = (TextView) vi.findViewById(R.id.tv_max);
		final TextView tvTotle = (TextView) vi.findViewById(R.id.tv_totle);
		tvTotle.setText(activity.totleNum + "个场馆");

		// Unset prices default to 0 and 1000. For example, minPrice "200" with no maxPrice sets
		// the range to 200..1000. parseInt would throw on a non-numeric stored value; the range
		// listener below only stores integer strings.
		seekBar.setValue(
				Integer.parseInt(activity.keys.get("minPrice") == null ? "0" : activity.keys
						.get("minPrice") + ""),
				Integer.parseInt(activity.keys.get("maxPrice") == null ? "1000" : activity.keys
						.get("maxPrice") + ""));

		tvMin.setText(activity.keys.get("minPrice") == null ? "0" : activity.keys.get("minPrice")
				+ "");

		tvMax.setText(activity.keys.get("maxPrice") == null ? "1000" : activity.keys.get("maxPrice")
				+ "");

		seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {

			@Override
			public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
				// Float bounds are truncated toward zero. For example, 199.7 becomes "199" in both
				// the label and the key.
				tvMin.setText(((int) min) + "");
				tvMax.setText(((int) max) + "");
				activity.keys.put("minPrice", ((int) min) + "");
				activity.keys.put("maxPrice", ((int) max) + "");
			}
		});

		vi.findViewById(R.id.ll_surprise).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activity.keys.get("preferential") != null
						&& !activity.keys.get("preferential").equals("-1")) {
					ivSurprise.setImageResource(R.mipmap.venues_btn_unsel);
					activity.keys.put("preferential", "-1");
				} else {
					activity.keys.put("preferential", "1");
					ivSurprise.setImageResource(R.mipmap.venues_btn_sel);
				}
			}
		});

		vi.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets every control to its default and then empties keys, so each filter reads
				// as unset afterwards.
				tvSportType.setVisibility(View.GONE);
				tvDistrict.setVisibility(View.GONE);
				for (int index = 0; index < sportTypeAdapter.getmDatas().size(); index++) {
					ftlSportType.getChildAt(index).setSelected(false);
					ftlSportType.mCheckedTagArray.put(index, false);
				}
				for (int index = 0; index < districtAdapter.getmDatas().size(); index++) {
					ftlDistrict.getChildAt(index).setSelected(false);
					ftlDistrict.mCheckedTagArray.put(index, false);
				}
				tvMin.setText("0");
				tvMax.setText("1000");
				seekBar.setValue(0f, 1000f);
				// Clearing after setValue also removes any price keys the range listener may have
				// written during the reset.
				activity.keys.clear();
				tvMax.setText("1000");
				tvMin.setText("0");
				ivSurprise.setImageResource(R.mipmap.venues_btn_unsel);
			}
		});

		// The dialog is created before the confirm listener so that the listener can capture it
		// for dismiss().
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		vi.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is rolled back on close, because every control has already written to
				// keys. Confirming only runs initData() and closes the dialog.
				activity.initData();
				dialog.dismiss();
			}
		});

		vi.findViewById(R.id.tv_select_sport_type).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvSportType.setVisibility(View.GONE);
				// Clears both the child views and mCheckedTagArray, so the layout's
				// single-selection state matches what is shown.
				for (int index = 0; index < sportTypeAdapter.getmDatas().size(); index++) {
					ftlSportType.getChildAt(index).setSelected(false);
					ftlSportType.mCheckedTagArray.put(index, false);
				}
				activity.keys.put("sportType", "-1");
			}
		});

		vi.findViewById(R.id.tv_select_district).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvDistrict.setVisibility(View.GONE);
				for (int index = 0; index < districtAdapter.getmDatas().size(); index++) {
					ftlDistrict.getChildAt(index).setSelected(false);
					ftlDistrict.mCheckedTagArray.put(index, false);
				}
				activity.keys.put("district", "-1");
			}
		});

		// The window is set up after show(), so the custom view replaces the content the dialog
		// installs when it is shown.
		dialog.show();
		dialog.getWindow().setContentView(vi);
		// ColorDrawable(0) is fully transparent, so only the inflated layout's own backgrounds are
		// drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().setLayout(width, height);
		dialog.getWindow().setWindowAnimations(R.style.listdialoganimation);

		dialog.getWindow().setGravity(Gravity.BOTTOM);
		// Outside taps do not close the dialog; the confirm button closes it after applying the
		// filters.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Marks the tag whose id is the stored "sportType". Tag positions must match the adapter data
	 * indexes. Both the child view and mCheckedTagArray are set so the layout's single-selection
	 * state agrees with what is shown.
	 */
	private static void markChosenSportType(MapVenueActivity activity, CircleCategoryAdapter sportTypeAdapter,
			FlowTagLayout ftlSportType) {
		if (activity.keys.get("sportType") != null) {
			for (int index = 0; index < sportTypeAdapter.getmDatas().size(); index++) {
				if (sportTypeAdapter.getmDatas().get(index).getId()
						.equals(activity.keys.get("sportType"))) {
					ftlSportType.getChildAt(index).setSelected(true);
					ftlSportType.mCheckedTagArray.put(index, true);
				}
			}
		}
	}

	/**
	 * Data starts as null and is set through setmDatas. This adapter renders each sport type's
	 * name into the shared tag item layout.
	 */
	public static class CircleCategoryAdapter extends CommonAdapter<SportType> {

		public CircleCategoryAdapter(Context context) {
			super(context, null, R.layout.item_circle_category);
		}

		@Override
		public void convert(ViewHolder helper, SportType s) {
			helper.setText(R.id.tv_category, s.getName());
		}
	}

	/**
	 * Uses the same tag item layout as the sport adapter, filled with each district's city name.
	 */
	public static class CircleCityAdapter extends CommonAdapter<CityLevel> {
		public CircleCityAdapter(Context context) {
			super(context, null, R.layout.item_circle_category);
		}

		@Override
		public void convert(ViewHolder helper, CityLevel s) {
			helper.setText(R.id.tv_category, s.getCityName());
		}
	}
}
