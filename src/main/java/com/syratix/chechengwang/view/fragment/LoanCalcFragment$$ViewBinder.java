/*
 * Binds LoanCalcFragment's annotated fields to the views of its layout by resource id, routes
 * clicks on nine rows to the fragment's onClick method, and clears those fields again. bind looks
 * up each view through the Finder, which fails with the quoted field description if a required
 * view is absent, and casts the view to the field's declared type. Rows whose description says
 * "and method 'onClick'" also get a DebouncingOnClickListener that forwards to target.onClick,
 * where the fragment switches on the view id. unbind must clear the same fields that bind set, so
 * the fragment keeps no views after its view is gone.
 */
package com.syratix.chechengwang.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.widget.LoanLinearLayout;

/**
 * Generic over T so one binder serves LoanCalcFragment and any subclass of it; the target's fields
 * have no access modifier, and this class shares their package, which lets bind assign them
 * directly.
 */
public class LoanCalcFragment$$ViewBinder<T extends com.syratix.chechengwang.view.fragment.LoanCalcFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Only assigns fields and attaches listeners, so it must run after the layout exists and before
   * the fragment reads any bound field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each row that needs both a field and a listener, so the listener goes on the same
    // View instance that was stored in the field.
    View view;
    // Plain bindings look the id up and then cast; the description string is used only in the
    // error message when the view is missing or has the wrong type.
    target.tvLoanTotal = finder.castView(finder.<View>findRequiredView(source, R.id.tv_loan_total, "field 'tvLoanTotal'"), R.id.tv_loan_total, "field 'tvLoanTotal'");
    target.tvFirstPayment = finder.castView(finder.<View>findRequiredView(source, R.id.tv_first_payment, "field 'tvFirstPayment'"), R.id.tv_first_payment, "field 'tvFirstPayment'");
    target.tvPayCountTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_pay_count_title, "field 'tvPayCountTitle'"), R.id.tv_pay_count_title, "field 'tvPayCountTitle'");
    target.tvPayCountValue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_pay_count_value, "field 'tvPayCountValue'"), R.id.tv_pay_count_value, "field 'tvPayCountValue'");
    target.tvInterest = finder.castView(finder.<View>findRequiredView(source, R.id.tv_interest, "field 'tvInterest'"), R.id.tv_interest, "field 'tvInterest'");
    target.llTop = finder.castView(finder.<View>findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    // For click rows the description names both the field and onClick, so a missing view reports
    // both uses.
    view = finder.<View>findRequiredView(source, R.id.ll_choose_car, "field 'llChooseCar' and method 'onClick'");
    target.llChooseCar = finder.castView(view, R.id.ll_choose_car, "field 'llChooseCar'");
    // The debouncing listener ignores a click that arrives before the re-enable step posted by an
    // earlier click has run, so a quick double tap does not open two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards its own View, so target.onClick must tell rows apart by v.getId().
        target.onClick(v);
      }
    });
    target.tvTop1Left = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top1_left, "field 'tvTop1Left'"), R.id.tv_top1_left, "field 'tvTop1Left'");
    target.rlTop1 = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top_1, "field 'rlTop1'"), R.id.rl_top_1, "field 'rlTop1'");
    view = finder.<View>findRequiredView(source, R.id.ll_first_payment, "field 'llFirstPayment' and method 'onClick'");
    target.llFirstPayment = finder.castView(view, R.id.ll_first_payment, "field 'llFirstPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener, unlike the rows on either side of it, so tapping this row
    // calls nothing through this binder.
    target.llLoanPrice = finder.castView(finder.<View>findRequiredView(source, R.id.ll_loan_price, "field 'llLoanPrice'"), R.id.ll_loan_price, "field 'llLoanPrice'");
    view = finder.<View>findRequiredView(source, R.id.ll_loan_year_count, "field 'llLoanYearCount' and method 'onClick'");
    target.llLoanYearCount = finder.castView(view, R.id.ll_loan_year_count, "field 'llLoanYearCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop2Left = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top2_left, "field 'tvTop2Left'"), R.id.tv_top2_left, "field 'tvTop2Left'");
    target.tvTop2Right = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top2_right, "field 'tvTop2Right'"), R.id.tv_top2_right, "field 'tvTop2Right'");
    target.rlTop2 = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top_2, "field 'rlTop2'"), R.id.rl_top_2, "field 'rlTop2'");
    // These rows, like llClssx, llQcqdx, llZrssx, llBjmp and llWgzrx below, get a field but no
    // click listener here.
    target.llGzs = finder.castView(finder.<View>findRequiredView(source, R.id.ll_gzs, "field 'llGzs'"), R.id.ll_gzs, "field 'llGzs'");
    target.llSpf = finder.castView(finder.<View>findRequiredView(source, R.id.ll_spf, "field 'llSpf'"), R.id.ll_spf, "field 'llSpf'");
    view = finder.<View>findRequiredView(source, R.id.ll_ccsyf, "field 'llCcsyf' and method 'onClick'");
    target.llCcsyf = finder.castView(view, R.id.ll_ccsyf, "field 'llCcsyf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_jqx, "field 'llJqx' and method 'onClick'");
    target.llJqx = finder.castView(view, R.id.ll_jqx, "field 'llJqx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop3Left = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top3_left, "field 'tvTop3Left'"), R.id.tv_top3_left, "field 'tvTop3Left'");
    target.tvTop3Right = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top3_right, "field 'tvTop3Right'"), R.id.tv_top3_right, "field 'tvTop3Right'");
    target.rlTop3 = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top_3, "field 'rlTop3'"), R.id.rl_top_3, "field 'rlTop3'");
    view = finder.<View>findRequiredView(source, R.id.ll_dszzrx, "field 'llDszzrx' and method 'onClick'");
    target.llDszzrx = finder.castView(view, R.id.ll_dszzrx, "field 'llDszzrx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llClssx = finder.castView(finder.<View>findRequiredView(source, R.id.ll_clssx, "field 'llClssx'"), R.id.ll_clssx, "field 'llClssx'");
    target.llQcqdx = finder.castView(finder.<View>findRequiredView(source, R.id.ll_qcqdx, "field 'llQcqdx'"), R.id.ll_qcqdx, "field 'llQcqdx'");
    view = finder.<View>findRequiredView(source, R.id.ll_blddpsx, "field 'llBlddpsx' and method 'onClick'");
    target.llBlddpsx = finder.castView(view, R.id.ll_blddpsx, "field 'llBlddpsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZrssx = finder.castView(finder.<View>findRequiredView(source, R.id.ll_zrssx, "field 'llZrssx'"), R.id.ll_zrssx, "field 'llZrssx'");
    target.llBjmp = finder.castView(finder.<View>findRequiredView(source, R.id.ll_bjmp, "field 'llBjmp'"), R.id.ll_bjmp, "field 'llBjmp'");
    target.llWgzrx = finder.castView(finder.<View>findRequiredView(source, R.id.ll_wgzrx, "field 'llWgzrx'"), R.id.ll_wgzrx, "field 'llWgzrx'");
    view = finder.<View>findRequiredView(source, R.id.ll_csryzr, "field 'llCsryzr' and method 'onClick'");
    target.llCsryzr = finder.castView(view, R.id.ll_csryzr, "field 'llCsryzr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_cshh, "field 'llCshh' and method 'onClick'");
    target.llCshh = finder.castView(view, R.id.ll_cshh, "field 'llCshh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to the EditText type declared on the fragment, so the lookup fails if the layout's view
    // at this id is not an EditText.
    target.tvPriceValue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_price_value, "field 'tvPriceValue'"), R.id.tv_price_value, "field 'tvPriceValue'");
    target.ivPriceEdit = finder.castView(finder.<View>findRequiredView(source, R.id.iv_price_edit, "field 'ivPriceEdit'"), R.id.iv_price_edit, "field 'ivPriceEdit'");
  }

  /**
   * Nulls every field that bind set, so the fragment does not keep the old view tree reachable; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvLoanTotal = null;
    target.tvFirstPayment = null;
    target.tvPayCountTitle = null;
    target.tvPayCountValue = null;
    target.tvInterest = null;
    target.llTop = null;
    target.llChooseCar = null;
    target.tvTop1Left = null;
    target.rlTop1 = null;
    target.llFirstPayment = null;
    target.llLoanPrice = null;
    target.llLoanYearCount = null;
    target.tvTop2Left = null;
    target.tvTop2Right = null;
    target.rlTop2 = null;
    target.llGzs = null;
    target.llSpf = null;
    target.llCcsyf = null;
    target.llJqx = null;
    target.tvTop3Left = null;
    target.tvTop3Right = null;
    target.rlTop3 = null;
    target.llDszzrx = null;
    target.llClssx = null;
    target.llQcqdx = null;
    target.llBlddpsx = null;
    target.llZrssx = null;
    target.llBjmp = null;
    target.llWgzrx = null;
    target.llCsryzr = null;
    target.llCshh = null;
    target.tvPriceValue = null;
    target.ivPriceEdit = null;
  }

}
