/*
 * Attaches the views of a BodyCompositionFragment's layout to that fragment's fields, and later
 * detaches them. The constructor looks up each id inside the given source view, casts the result
 * to the requested class and writes it into the matching field of the target. unbind() sets every
 * one of those fields to null and drops the target, so binding happens once at construction and
 * unbinding at most once afterward. The target field is the only state the two steps share: its
 * being null is what marks the bindings as cleared.
 */
package com.talvatia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvatia.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object after binding and calls
 * unbind() when the fragment's views go away.
 */
public class BodyCompositionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is non-null from construction until unbind() runs,
   * and null afterward.
   */
  private BodyCompositionFragment target;

  /**
   * Must run on the UI thread, and source must be a view tree containing every id below. Each
   * lookup is a separate statement, so if one id is missing or has the wrong view class,
   * ButterKnife throws at that line. Fields assigned before it stay set, and the fields after it
   * stay unassigned.
   */
  @UiThread
  public BodyCompositionFragment_ViewBinding(BodyCompositionFragment target, View source) {
    // The target is saved before any lookup so that unbind() knows which fragment to clear.
    this.target = target;

    // The quoted "field '…'" string only names the field in the exception message when the lookup
    // fails. It does not affect which view is found.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
    target.tvBodyBottom = Utils.findRequiredViewAsType(source, R.id.tv_body_bottom, "field 'tvBodyBottom'", TextView.class);
    // Containers are bound the same way as text views. The class argument decides the cast, so
    // changing this element's type in the layout fails here at bind time rather than later at use.
    target.llBodyCompositionT8 = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_t8, "field 'llBodyCompositionT8'", LinearLayout.class);
    target.tvBodyFatValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_value_e3, "field 'tvBodyFatValueE3'", TextView.class);
    target.tvBodyFatReferenceValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_reference_value_e3, "field 'tvBodyFatReferenceValueE3'", TextView.class);
    target.tvMetabolismValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_value_e3, "field 'tvMetabolismValueE3'", TextView.class);
    target.tvMetabolismReferenceValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_reference_value_e3, "field 'tvMetabolismReferenceValueE3'", TextView.class);
    target.tvBodyQualityE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_quality_e3, "field 'tvBodyQualityE3'", TextView.class);
    target.tvBodyShapeE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_shape_e3, "field 'tvBodyShapeE3'", TextView.class);
    target.llBodyCompositionE3 = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_e3, "field 'llBodyCompositionE3'", LinearLayout.class);
    target.llObesityAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_obesity_analysis, "field 'llObesityAnalysis'", LinearLayout.class);
    target.tvBodyFatPercentage = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_percentage, "field 'tvBodyFatPercentage'", TextView.class);
    target.tvBodyFatMass = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_mass, "field 'tvBodyFatMass'", TextView.class);
    target.tvMuscleMass = Utils.findRequiredViewAsType(source, R.id.tv_muscle_mass, "field 'tvMuscleMass'", TextView.class);
    target.tvBodyWaterRate = Utils.findRequiredViewAsType(source, R.id.tv_body_water_rate, "field 'tvBodyWaterRate'", TextView.class);
    target.tvInternalFatGrade = Utils.findRequiredViewAsType(source, R.id.tv_internal_fat_grade, "field 'tvInternalFatGrade'", TextView.class);
    target.tvPerfectWeight = Utils.findRequiredViewAsType(source, R.id.tv_perfect_weight, "field 'tvPerfectWeight'", TextView.class);
    target.tvAdjustWeight = Utils.findRequiredViewAsType(source, R.id.tv_adjust_weight, "field 'tvAdjustWeight'", TextView.class);
    target.tvAdjustFat = Utils.findRequiredViewAsType(source, R.id.tv_adjust_fat, "field 'tvAdjustFat'", TextView.class);
    target.tvAdjustMuscle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_muscle, "field 'tvAdjustMuscle'", TextView.class);
    target.tvShapeAssess = Utils.findRequiredViewAsType(source, R.id.tv_shape_assess, "field 'tvShapeAssess'", TextView.class);
    target.llBodyEvaluationT8 = Utils.findRequiredViewAsType(source, R.id.ll_body_evaluation_t8, "field 'llBodyEvaluationT8'", LinearLayout.class);
    // Lookups follow one fixed order, and unbind() nulls the same fields in the same order.
    // Keeping the two lists matched is what lets every bound view be released.
    target.tvWeightE3 = Utils.findRequiredViewAsType(source, R.id.tv_weight_e3, "field 'tvWeightE3'", TextView.class);
    target.tvHeightE3 = Utils.findRequiredViewAsType(source, R.id.tv_height_e3, "field 'tvHeightE3'", TextView.class);
    target.tvWaistE3 = Utils.findRequiredViewAsType(source, R.id.tv_waist_e3, "field 'tvWaistE3'", TextView.class);
    target.tvHiplineE3 = Utils.findRequiredViewAsType(source, R.id.tv_hipline_e3, "field 'tvHiplineE3'", TextView.class);
    target.tvShapeAssessE3 = Utils.findRequiredViewAsType(source, R.id.tv_shape_assess_e3, "field 'tvShapeAssessE3'", TextView.class);
    target.llBodyEvaluationE3 = Utils.findRequiredViewAsType(source, R.id.ll_body_evaluation_e3, "field 'llBodyEvaluationE3'", LinearLayout.class);
    target.tvMeasureTemperature = Utils.findRequiredViewAsType(source, R.id.tv_measure_temperature, "field 'tvMeasureTemperature'", TextView.class);
    target.tvReferenceValueOfBodyTemperature = Utils.findRequiredViewAsType(source, R.id.tv_reference_value_of_body_temperature, "field 'tvReferenceValueOfBodyTemperature'", TextView.class);
    target.tvTemperatureAssess = Utils.findRequiredViewAsType(source, R.id.tv_temperature_assess, "field 'tvTemperatureAssess'", TextView.class);
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    target.llStandardRangeOfBodyFatRate = Utils.findRequiredViewAsType(source, R.id.ll_standard_range_of_body_fat_rate, "field 'llStandardRangeOfBodyFatRate'", LinearLayout.class);
    target.tvExceptFatContent = Utils.findRequiredViewAsType(source, R.id.tv_except_fat_content, "field 'tvExceptFatContent'", TextView.class);
    target.tvMuscleContent = Utils.findRequiredViewAsType(source, R.id.tv_muscle_content, "field 'tvMuscleContent'", TextView.class);
    target.tvBodyBodyWaterContent = Utils.findRequiredViewAsType(source, R.id.tv_body_body_water_content, "field 'tvBodyBodyWaterContent'", TextView.class);
    target.tvIntracellularFluidContent = Utils.findRequiredViewAsType(source, R.id.tv_intracellular_fluid_content, "field 'tvIntracellularFluidContent'", TextView.class);
    target.tvExtracellularFluidContent = Utils.findRequiredViewAsType(source, R.id.tv_extracellular_fluid_content, "field 'tvExtracellularFluidContent'", TextView.class);
    target.tvProteinContent = Utils.findRequiredViewAsType(source, R.id.tv_protein_content, "field 'tvProteinContent'", TextView.class);
    target.tvBonesContent = Utils.findRequiredViewAsType(source, R.id.tv_bones_content, "field 'tvBonesContent'", TextView.class);
    target.tvFatContent = Utils.findRequiredViewAsType(source, R.id.tv_fat_content, "field 'tvFatContent'", TextView.class);
    target.tvMetabolismValue = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_value, "field 'tvMetabolismValue'", TextView.class);
    target.tvMetabolismReferenceValue = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_reference_value, "field 'tvMetabolismReferenceValue'", TextView.class);
    target.llBodyCompositionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_analysis, "field 'llBodyCompositionAnalysis'", LinearLayout.class);
    // The WebView is only located and stored here. Its settings and content are left untouched.
    target.webAnnualFatRate = Utils.findRequiredViewAsType(source, R.id.web_annual_fat_rate, "field 'webAnnualFatRate'", WebView.class);
    target.llAnnualBodyFatPercentage = Utils.findRequiredViewAsType(source, R.id.ll_annual_body_fat_percentage, "field 'llAnnualBodyFatPercentage'", LinearLayout.class);
    target.tvHealthAdvice = Utils.findRequiredViewAsType(source, R.id.tv_health_advice, "field 'tvHealthAdvice'", TextView.class);
    target.llHealthAdvice = Utils.findRequiredViewAsType(source, R.id.ll_health_advice, "field 'llHealthAdvice'", LinearLayout.class);
    // This is the last lookup. A new field needs a line here and a matching null assignment in
    // unbind(), or the fragment keeps a reference to a detached view.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released. A
    // second call therefore finds null and throws instead of silently doing nothing.
    BodyCompositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set back to null so that the fragment holds no views from a layout that
    // has been torn down. Reading one of these fields after unbind() yields null.
    target.tvLeft = null;
    target.tvLeftBottom = null;
    target.tvRight = null;
    target.tvRightBottom = null;
    target.tvBodyBottom = null;
    target.llBodyCompositionT8 = null;
    target.tvBodyFatValueE3 = null;
    target.tvBodyFatReferenceValueE3 = null;
    target.tvMetabolismValueE3 = null;
    target.tvMetabolismReferenceValueE3 = null;
    target.tvBodyQualityE3 = null;
    target.tvBodyShapeE3 = null;
    target.llBodyCompositionE3 = null;
    target.llObesityAnalysis = null;
    target.tvBodyFatPercentage = null;
    target.tvBodyFatMass = null;
    target.tvMuscleMass = null;
    target.tvBodyWaterRate = null;
    target.tvInternalFatGrade = null;
    target.tvPerfectWeight = null;
    target.tvAdjustWeight = null;
    target.tvAdjustFat = null;
    target.tvAdjustMuscle = null;
    target.tvShapeAssess = null;
    target.llBodyEvaluationT8 = null;
    target.tvWeightE3 = null;
    target.tvHeightE3 = null;
    target.tvWaistE3 = null;
    target.tvHiplineE3 = null;
    target.tvShapeAssessE3 = null;
    target.llBodyEvaluationE3 = null;
    target.tvMeasureTemperature = null;
    target.tvReferenceValueOfBodyTemperature = null;
    target.tvTemperatureAssess = null;
    target.llTemperature = null;
    target.llStandardRangeOfBodyFatRate = null;
    target.tvExceptFatContent = null;
    target.tvMuscleContent = null;
    target.tvBodyBodyWaterContent = null;
    target.tvIntracellularFluidContent = null;
    target.tvExtracellularFluidContent = null;
    target.tvProteinContent = null;
    target.tvBonesContent = null;
    target.tvFatContent = null;
    target.tvMetabolismValue = null;
    target.tvMetabolismReferenceValue = null;
    target.llBodyCompositionAnalysis = null;
    target.webAnnualFatRate = null;
    target.llAnnualBodyFatPercentage = null;
    target.tvHealthAdvice = null;
    target.llHealthAdvice = null;
    // Clearing ends with the same field that binding ended with, so each field assigned in the
    // constructor is nulled exactly once here.
    target.ll = null;
  }
}
