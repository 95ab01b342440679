/*
 * Connects MoneyDialog's annotated fields to views under a given root. Clicks on the four tier
 * containers, the currency row and the submit button are all routed to target.onViewClicked. The
 * constructor looks up every required view, casting each one to its field type, and keeps the
 * clickable views for later. unbind clears the target's view fields, detaches those listeners, and
 * may succeed only once per binding.
 */
package com.game.realmoneyplay.app.dialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.game.realmoneyplay.app.R;

/**
 * MoneyDialog 的 View Binding 实现类
 * 用于绑定 MoneyDialog 中的所有视图组件
 */
public class MoneyDialog_ViewBinding implements Unbinder {
  /** 绑定的 MoneyDialog 实例，为null表示已解除绑定 */
  private MoneyDialog target;

  // 设置了点击监听的视图引用，用于解除绑定时移除监听
  private View amount0View;
  private View amount1View;
  private View amount2View;
  private View amount3View;
  private View currencyView;
  /**
   * Kept only so unbind can detach the listener; the submit button has no field in MoneyDialog, so
   * this is the only reference held to it.
   */
  private View submitView;

  @UiThread
  public MoneyDialog_ViewBinding(MoneyDialog target) {
    // Uses the dialog itself as the root, so every lookup searches the popup's own view tree.
    this(target, target);
  }

  /**
   * 构造函数，绑定 MoneyDialog 和其视图
   * @param target MoneyDialog 实例
   * @param source 弹窗视图
   */
  @UiThread
  public MoneyDialog_ViewBinding(final MoneyDialog target, View source) {
    // Each findRequired lookup fails at bind time when its id is absent or of another type; the
    // quoted string names the field or method for that error message.
    this.target = target;

    // 绑定各档位金额显示文本
    target.amountCoin0 = Utils.findRequiredViewAsType(source, R.id.money_amount_coin_0, "field 'amountCoin0'", TextView.class);
    target.amountCoin1 = Utils.findRequiredViewAsType(source, R.id.money_amount_coin_1, "field 'amountCoin1'", TextView.class);
    target.amountCoin2 = Utils.findRequiredViewAsType(source, R.id.money_amount_coin_2, "field 'amountCoin2'", TextView.class);
    target.amountCoin3 = Utils.findRequiredViewAsType(source, R.id.money_amount_coin_3, "field 'amountCoin3'", TextView.class);
    target.amountText0 = Utils.findRequiredViewAsType(source, R.id.money_amount_text_0, "field 'amountText0'", TextView.class);
    target.amountText1 = Utils.findRequiredViewAsType(source, R.id.money_amount_text_1, "field 'amountText1'", TextView.class);
    target.amountText2 = Utils.findRequiredViewAsType(source, R.id.money_amount_text_2, "field 'amountText2'", TextView.class);
    target.amountText3 = Utils.findRequiredViewAsType(source, R.id.money_amount_text_3, "field 'amountText3'", TextView.class);

    // 绑定各档位金额选择容器并设置点击事件
    View view = Utils.findRequiredView(source, R.id.money_amount_0, "field 'amount0' and method 'onViewClicked'");
    // One lookup serves both the field, through castView, and the click listener, which is why the
    // description string names both.
    target.amount0 = Utils.castView(view, R.id.money_amount_0, "field 'amount0'", ConstraintLayout.class);
    amount0View = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, which
    // limits double dispatch from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_amount_1, "field 'amount1' and method 'onViewClicked'");
    target.amount1 = Utils.castView(view, R.id.money_amount_1, "field 'amount1'", ConstraintLayout.class);
    amount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_amount_2, "field 'amount2' and method 'onViewClicked'");
    target.amount2 = Utils.castView(view, R.id.money_amount_2, "field 'amount2'", ConstraintLayout.class);
    amount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_amount_3, "field 'amount3' and method 'onViewClicked'");
    target.amount3 = Utils.castView(view, R.id.money_amount_3, "field 'amount3'", ConstraintLayout.class);
    amount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // 绑定货币选择相关组件
    view = Utils.findRequiredView(source, R.id.money_currency, "field 'moneyCurrency' and method 'onViewClicked'");
    // The currency row is both a field, used as the popup anchor, and a click source.
    target.moneyCurrency = Utils.castView(view, R.id.money_currency, "field 'moneyCurrency'", RelativeLayout.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label and arrow are display-only, so they are bound without listeners.
    target.currencyText = Utils.findRequiredViewAsType(source, R.id.money_currency_text, "field 'currencyText'", TextView.class);
    target.moneyArrow = Utils.findRequiredViewAsType(source, R.id.money_arrow, "field 'moneyArrow'", ImageView.class);

    // 绑定账户视图
    target.moneyAccount = Utils.findRequiredViewAsType(source, R.id.money_account, "field 'moneyAccount'", TextView.class);

    // 绑定提交按钮并设置点击事件
    view = Utils.findRequiredView(source, R.id.money_submit, "method 'onViewClicked'");
    // The submit button only gets a listener, since MoneyDialog has no field for it.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * 解除视图绑定
   * 清空所有视图引用，移除所有点击事件监听
   */
  @Override
  @CallSuper
  public void unbind() {
    MoneyDialog target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the guard above trips on any later call even if a
    // later step throws.
    this.target = null;

    // 清空各档位金额显示文本引用
    target.amountCoin0 = null;
    target.amountCoin1 = null;
    target.amountCoin2 = null;
    target.amountCoin3 = null;
    target.amountText0 = null;
    target.amountText1 = null;
    target.amountText2 = null;
    target.amountText3 = null;

    // 清空各档位金额选择容器引用
    target.amount0 = null;
    target.amount1 = null;
    target.amount2 = null;
    target.amount3 = null;

    // 清空货币选择相关组件引用
    target.moneyCurrency = null;
    target.currencyText = null;
    target.moneyArrow = null;

    // 清空账户视图引用
    target.moneyAccount = null;

    // 移除所有点击事件监听
    amount0View.setOnClickListener(null);
    amount0View = null;
    // Listeners are removed through the stored views rather than through target fields, which are
    // already null at this point; submitView can be reached only this way.
    amount1View.setOnClickListener(null);
    amount1View = null;
    amount2View.setOnClickListener(null);
    amount2View = null;
    amount3View.setOnClickListener(null);
    amount3View = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
