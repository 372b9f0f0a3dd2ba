/*
 * Shows one body-composition record, fetched from the server by the record id passed in the
 * fragment's arguments. onCreateView inflates the layout and binds the views, then onViewCreated
 * prepares the empty-state placeholder, reads the id and calls initData. initData enqueues the
 * request, and its callback either shows the placeholder or stores the result in bodyComposition
 * and calls initView. initView picks which sections to show by the record type, fills the text
 * views, and loads a chart page into the WebView, which receives the yearly fat data once the page
 * has finished loading.
 */
package com.talvatia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.R;
import com.google.gson.Gson;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.BodyComposition;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BodyCompositionFragment extends BaseFragment {
	/**
	 * Relative page path, appended to HttpHelper.html5Url to form the chart address.
	 */
	String annualBodyFatPercentageUrl = "html/fat.html";
	/**
	 * Read from the "RECORDID" argument in onViewCreated and must be set before initData builds
	 * the request.
	 */
	long recordId;
	/**
	 * Placeholder shown instead of the content container ll when there is no data or an error.
	 */
	View empty;
	TextView tv_empty;
	/**
	 * Set only in the setDate callback; initView reads it, and the onPageFinished handler reads it
	 * again later, so it holds whatever record is current when the page finishes.
	 */
	BodyComposition bodyComposition;
	/**
	 * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
	 */
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
	TextView tvAdjustFat;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse)
	TextView tvAdjustMuscle;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse)
	TextView tvAdjustWeight;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Body1)
	TextView tvBodyBodyWaterContent;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_SearchResult_Title)
	TextView tvBodyBottom;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Button_Colored)
	TextView tvBodyFatMass;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog)
	TextView tvBodyFatPercentage;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Large)
	TextView tvBodyFatReferenceValueE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Inverse)
	TextView tvBodyFatValueE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large)
	TextView tvBodyQualityE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small)
	TextView tvBodyShapeE3;
	@BindView(com.talvatia.R.style.Widget_AppCompat_ButtonBar)
	TextView tvBodyWaterRate;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Display1)
	TextView tvBonesContent;
	@BindView(com.quaranex.www.tianxingjian.R.style.ShareDialog)
	TextView tvExceptFatContent;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Button)
	TextView tvExtracellularFluidContent;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Display2)
	TextView tvFatContent;
	@BindView(com.quaranex.www.tianxingjian.R.style.Theme_UMDefault)
	TextView tvHealthAdvice;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Subhead)
	TextView tvHeightE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Title)
	TextView tvHiplineE3;
	@BindView(com.talvatia.R.style.Widget_AppCompat_ButtonBar_AlertDialog)
	TextView tvInternalFatGrade;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Body2)
	TextView tvIntracellularFluidContent;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Menu)
	TextView tvLeft;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Notification_Line2)
	TextView tvLeftBottom;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Light_ActionBar)
	TextView tvMeasureTemperature;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Display4)
	TextView tvMetabolismReferenceValue;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Light_SearchResult_Title)
	TextView tvMetabolismReferenceValueE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Display3)
	TextView tvMetabolismValue;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle)
	TextView tvMetabolismValueE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat)
	TextView tvMuscleContent;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Button_Small)
	TextView tvMuscleMass;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle)
	TextView tvPerfectWeight;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Caption)
	TextView tvProteinContent;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Light_ActionBar_Solid)
	TextView tvReferenceValueOfBodyTemperature;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Notification_Line2_Media)
	TextView tvRight;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_SearchResult_Subtitle)
	TextView tvRightBottom;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle)
	TextView tvShapeAssess;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Title_Inverse)
	TextView tvShapeAssessE3;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse)
	TextView tvTemperatureAssess;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Subhead_Inverse)
	TextView tvWaistE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Small_Inverse)
	TextView tvWeightE3;
	@BindView(R.style.MyBackStyle)
	WebView webAnnualFatRate;
	@BindView(R.style.Theme_Design_NoActionBar)
	LinearLayout llHealthAdvice;
	@BindView(R.style.MyFullStyle)
	LinearLayout llBodyCompositionAnalysis;
	@BindView(com.talvatia.R.style.CardView_Light)
	LinearLayout llAnnualBodyFatPercentage;
	@BindView(com.talvatia.R.style.Widget_AppCompat_EditText)
	LinearLayout llStandardRangeOfBodyFatRate;
	@BindView(com.talvatia.R.style.Widget_AppCompat_Button_Borderless_Colored)
	LinearLayout llObesityAnalysis;
	@BindView(com.talvatia.R.style.Widget_AppCompat_ImageButton)
	LinearLayout llTemperature;
	/**
	 * Content container whose visibility is always the opposite of empty in the request callbacks.
	 */
	@BindView(R.style.TextAppearance_Design_Counter)
	LinearLayout ll;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Medium)
	LinearLayout llBodyCompositionT8;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Headline)
	LinearLayout llBodyCompositionE3;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu)
	LinearLayout llBodyEvaluationT8;
	@BindView(com.talvatia.R.style.TextAppearance_AppCompat_Small)
	LinearLayout llBodyEvaluationE3;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View view = inflater.inflate(com.talvatia.R.layout.module_f_body_composition, container, false);
		// Binding must happen here, before initView or showAndHide touch any bound view.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		empty = view.findViewById(com.talvatia.R.id.rl_empty);
		tv_empty = (TextView) view.findViewById(com.talvatia.R.id.tv_empty);
		// Placeholder message telling the user there is no data yet and to go for a checkup.
		tv_empty.setText("还没有数据哦 请去体检");
		// The fragment must be created with an arguments Bundle; getLong returns 0 when the
		// "RECORDID" key is absent.
		recordId = getArguments().getLong("RECORDID");
		// Runs last, because the callbacks use empty, which is only set on the lines above.
		initData();
	}

	/**
	 * Loads the chart page and, once it has finished, feeds it ten sample points whose fat values
	 * run from 18 to 27 and whose indexes run from 0 to 9.
	 */
	private void testWeb() {
		WebSettings webSettings = webAnnualFatRate.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webAnnualFatRate.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		//访问网址
		webAnnualFatRate.loadUrl(HttpHelper.html5Url + annualBodyFatPercentageUrl);
		// A WebView keeps a single client, so this one, set right after loadUrl, takes the place
		// of the one above and is the one that gets onPageFinished.
		webAnnualFatRate.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				List<BodyComposition.FatRateModel> fatyear = new ArrayList<>();
				for (int i = 0; i < 10; i++) {
					fatyear.add(new BodyComposition.FatRateModel("2017-04-08", 18 + i, i));
				}
				// Calls the page's getFat function through a javascript: URL, passing the list
				// serialized as a JSON array.
				webAnnualFatRate.loadUrl("javascript:getFat(" + new Gson().toJson(fatyear) + ")");
			}

		});
	}

	public void initData() {
		// The request is keyed by the current user's id and this fragment's recordId; enqueue
		// returns at once and one of the callbacks below runs when the response arrives.
		HttpHelper.getInstance().getHealthBodyRecode(AccountManager.getInstance().getUserId(), recordId)
				.enqueue(new HTCallback<BodyComposition>() {
					@Override
					public void setEmpty() {
						empty.setVisibility(View.VISIBLE);
						ll.setVisibility(View.GONE);
					}

					@Override
					public void setDate(Response<BaseResponse<BodyComposition>> response) {

						// initView runs before the visibility switch so the sections are filled
						// and laid out by type when ll becomes visible.
						bodyComposition = response.body().getData();
						initView(bodyComposition.getType());
						empty.setVisibility(View.GONE);
						ll.setVisibility(View.VISIBLE);
					}

					@Override
					public void setErrorMessage(String message) {
						super.setErrorMessage(message);
						empty.setVisibility(View.VISIBLE);
						ll.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * showAndHide runs even when bodyComposition is null; each group below is filled only when its
	 * part of the record is present, so missing parts leave their views at the layout's text.
	 */
	public void initView(int type) {
		showAndHide(type);
		if (bodyComposition != null) {
			if (bodyComposition.getFat() != null) {
				// Labels read "muscle mass" and "fat mass"; the \n puts them on two lines, while
				// the trunk text on tvBodyBottom keeps both on one line.
				tvLeft.setText("肌肉量：" + bodyComposition.getFat().getLeftArmMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getLeftArmFat() + "kg");
				tvLeftBottom.setText("肌肉量：" + bodyComposition.getFat().getLeftLegMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getLeftLegFat() + "kg");
				tvRight.setText("肌肉量：" + bodyComposition.getFat().getRightArmMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getRightArmFat() + "kg");
				tvRightBottom.setText("肌肉量：" + bodyComposition.getFat().getRightLegMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getRightLegFat() + "kg");
				tvBodyBottom.setText("肌肉量：" + bodyComposition.getFat().getBodyMuscle() + "kg" + "脂肪量" + bodyComposition.getFat().getBodyFat() + "kg");
				// Appending "" turns the number into a CharSequence; passing an int to setText
				// would instead be taken as a string resource id.
				tvBodyFatValueE3.setText(bodyComposition.getFat().getFatRate() + "");
				tvMetabolismValueE3.setText(bodyComposition.getFat().getBasicMetaBolism() + "");
				tvBodyQualityE3.setText(bodyComposition.getFat().getPhysique());
				tvBodyShapeE3.setText(bodyComposition.getFat().getShape());
				tvBodyFatPercentage.setText(bodyComposition.getFat().getFatRate() + "");
				tvBodyFatMass.setText(bodyComposition.getFat().getFat() + "");
				tvMuscleMass.setText(bodyComposition.getFat().getMuscle() + "");
				tvBodyWaterRate.setText(bodyComposition.getFat().getWaterRate() + "");
				tvInternalFatGrade.setText(bodyComposition.getFat().getViscera() + "");
				tvAdjustWeight.setText(bodyComposition.getFat().getWeightAdjust() + "kg");
				tvAdjustFat.setText(bodyComposition.getFat().getFatAdjust() + "kg");
				tvAdjustMuscle.setText(bodyComposition.getFat().getMuscleAdjust() + "kg");
				// The label comes from the fat rate through transf rather than from a server
				// field.
				tvShapeAssess.setText(transf(bodyComposition.getFat().getFatRate()));
				tvShapeAssessE3.setText(bodyComposition.getFat().getShape() + "");
				tvExceptFatContent.setText(bodyComposition.getFat().getExceptFat() + "kg");
				tvMuscleContent.setText(bodyComposition.getFat().getMuscle() + "kg");
				tvBodyBodyWaterContent.setText(bodyComposition.getFat().getWater() + "kg");
				tvIntracellularFluidContent.setText(bodyComposition.getFat().getFic() + "kg");
				tvExtracellularFluidContent.setText(bodyComposition.getFat().getFoc() + "kg");
				tvProteinContent.setText(bodyComposition.getFat().getProtein() + "kg");
				tvBonesContent.setText(bodyComposition.getFat().getBmc() + "kg");
				tvFatContent.setText(bodyComposition.getFat().getFat() + "kg");
				tvMetabolismValue.setText(bodyComposition.getFat().getBasicMetaBolism() + "");
			}
			if (bodyComposition.getBmi() != null) {
				tvPerfectWeight.setText(bodyComposition.getBmi().getIdealWeight() + "kg");
				tvWeightE3.setText(bodyComposition.getBmi().getWeight() + "kg");
				tvHeightE3.setText(bodyComposition.getBmi().getHeight() + "cm");
			}
			if (bodyComposition.getTemper() != null) {
				tvMeasureTemperature.setText(bodyComposition.getTemper().getTemperature() + "");
			}
			if (bodyComposition.getWhr() != null) {
				tvWaistE3.setText(bodyComposition.getWhr().getWaistLine() + "cm");
				tvHiplineE3.setText(bodyComposition.getWhr().getHipLine() + "cm");
			}

			// The WebView is configured and the page reloaded on each initView call; JavaScript
			// must be enabled for the javascript: call in onPageFinished to run.
			WebSettings webSettings = webAnnualFatRate.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webAnnualFatRate.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			//访问网址
			webAnnualFatRate.loadUrl(HttpHelper.html5Url + annualBodyFatPercentageUrl);
			// This client replaces the one above, and its onPageFinished pushes the record's
			// yearly fat list into the page.
			webAnnualFatRate.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Gson serializes whatever list bodyComposition holds at that moment, and a
					// null list becomes the JSON literal null.
					webAnnualFatRate.loadUrl("javascript:getFat(" + new Gson().toJson(bodyComposition.getFatyear()) + ")");
				}
			});
			tvHealthAdvice.setText(bodyComposition.getHealthSuggest() + "");
		}
	}

	/**
	 * Thresholds are checked in ascending order, so the first bound the rate is under wins: 25.0
	 * fails < 11 and < 22, then passes < 27 and gets the overweight label. Rates of 45 or more,
	 * and NaN, fall through to the empty string.
	 */
	private String transf(double fatRate) {
		if (fatRate < 11) {
			return "消瘦";
		} else if (fatRate < 22) {
			return "正常";
		} else if (fatRate < 27) {
			return "超重";
		} else if (fatRate < 45) {
			return "肥胖";
		}
		return "";
	}

	private void showAndHide(int type) {

		// Type 1 shows the T8 sections and obesity analysis and hides temperature; type 2 shows
		// the E3 sections and temperature. Any other type changes no visibility, so the layout's
		// defaults stay in effect.
		switch (type) {
			case 1:
				llBodyCompositionT8.setVisibility(View.VISIBLE);
				llBodyCompositionE3.setVisibility(View.GONE);
				llObesityAnalysis.setVisibility(View.VISIBLE);
				llBodyEvaluationT8.setVisibility(View.VISIBLE);
				llBodyEvaluationE3.setVisibility(View.GONE);
				llTemperature.setVisibility(View.GONE);
				llBodyCompositionAnalysis.setVisibility(View.VISIBLE);
				break;
			case 2:
				llBodyCompositionT8.setVisibility(View.GONE);
				llBodyCompositionE3.setVisibility(View.VISIBLE);
				llObesityAnalysis.setVisibility(View.GONE);
				llBodyEvaluationT8.setVisibility(View.GONE);
				llBodyEvaluationE3.setVisibility(View.VISIBLE);
				llTemperature.setVisibility(View.VISIBLE);
				llBodyCompositionAnalysis.setVisibility(View.GONE);
				break;
		}
	}
}
