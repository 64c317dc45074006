/*
 * Typed access to the activity_main layout, which holds a TabLayout, a ViewPager and an ad area
 * with an AdFit BannerAdView and a Google Mobile Ads AdView. The protected constructor keeps the
 * views that a subclass has found and cast. Every inflate or bind overload goes through
 * R.layout.activity_main. When no component is given, it uses
 * DataBindingUtil.getDefaultComponent().
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.ba.BannerAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  /**
   * Typed as the AdFit BannerAdView, so the view in the layout must be of that class for the
   * subclass cast to work.
   */
  @NonNull
  public final BannerAdView adViewAdam;

  @NonNull
  public final AdView mAdView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * ActivityMainBindingImpl and ActivityMainBindingLandImpl both call this with views cast from
   * the same slots.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, BannerAdView adViewAdam, AdView mAdView, TabLayout tabs,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adViewAdam = adViewAdam;
    this.mAdView = mAdView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root and attachToRoot pass straight through to the inflater.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id picks which binding subclass is built for view.
    return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
  }
}
