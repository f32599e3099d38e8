package com.pelmelio.app;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;
import com.pelmelio.ui.MainActivity;
import com.pelmelio.ui.home.HomeFragment;
import com.pelmelio.ui.mine.AccessControlActivity;
import com.pelmelio.ui.mine.AppInfoAdapter;
import com.pelmelio.ui.mine.InviteActivity;
import com.pelmelio.ui.mine.InviteAdapter;
import com.pelmelio.ui.mine.MineFragment;
import com.pelmelio.ui.mine.OrderListActivity;
import com.pelmelio.ui.mine.OrderListAdapter;
import com.pelmelio.ui.mine.ReleaseRecordActivity;
import com.pelmelio.ui.mine.ReleaseRecordAdapter;
import com.pelmelio.ui.mine.TicketActivity;
import com.pelmelio.ui.mine.TicketAdapter;
import com.pelmelio.ui.mine.TicketMsgActivity;
import com.pelmelio.ui.mine.TicketMsgAdapter;
import com.pelmelio.ui.mine.TrafficLogActivity;
import com.pelmelio.ui.mine.TrafficLogAdapter;
import com.pelmelio.ui.shop.OrderDetailActivity;
import com.pelmelio.ui.shop.PayCycleAdapter;
import com.pelmelio.ui.shop.PaymentAdapter;
import com.pelmelio.ui.shop.PlanConfigActivity;
import com.pelmelio.ui.shop.ShopAdapter;
import com.pelmelio.ui.shop.ShopDetailAdapter;
import com.pelmelio.ui.shop.ShopFragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Activity-level component. It keeps the two parent components it was built from and the one
 * activity it serves. Every inject method writes newly built objects into the fields of the
 * instance it is given.
 */
public final class AppInjectorComponent extends AppComponentBase {
  public final ApplicationComponent applicationComponent;

  /**
   * Always the same object as this. It is passed on to child components so they can reach back to
   * this one.
   */
  public final AppInjectorComponent selfComponent = this;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final Activity activity;

  public AppInjectorComponent(
      ApplicationComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent,
      Activity activity) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activity;
  }

  @Override
  public final void injectMainActivity(MainActivity instance) {
    // Nothing is cached here. Injecting the same activity twice replaces its three fragments and
    // the shop adapters with fresh instances.
    instance.mHomeFragment = new HomeFragment();
    // The shop fragment gets both adapters before it is stored on the activity, so it is complete
    // by the time the activity sees it.
    ShopFragment fragment = new ShopFragment();
    fragment.rvAdapter = new ShopAdapter();
    fragment.mShopDetailAdapter = new ShopDetailAdapter();
    instance.mShopFragment = fragment;
    instance.mMineFragment = new MineFragment();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // A new object is built on every call from an empty string set and a module over both parent
    // components.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ImmutableSet.<String>of(), new ViewModelFactoryModule(applicationComponent, activityRetainedComponent));
  }

  @Override
  public final void injectTicketActivity(TicketActivity instance) {
    instance.rvAdapter = new TicketAdapter();
  }

  @Override
  public final void injectOrderDetailActivity(OrderDetailActivity instance) {
    instance.rvAdapter = new PaymentAdapter();
  }

  @Override
  public final void injectInviteActivity(InviteActivity instance) {
    instance.rvAdapter = new InviteAdapter();
  }

  @Override
  public final void injectTrafficLogActivity(TrafficLogActivity instance) {
    instance.rvAdapter = new TrafficLogAdapter();
  }

  @Override
  public final void injectOrderListActivity(OrderListActivity instance) {
    instance.rvAdapter = new OrderListAdapter();
  }

  @Override
  public final void injectAccessControlActivity(AccessControlActivity instance) {
    instance.rvAdapter = new AppInfoAdapter();
  }

  @Override
  public final void injectReleaseRecordActivity(ReleaseRecordActivity instance) {
    instance.rvAdapter = new ReleaseRecordAdapter();
  }

  @Override
  public final void injectTicketMsgActivity(TicketMsgActivity instance) {
    instance.rvAdapter = new TicketMsgAdapter();
  }

  // Node activity has no members to inject.
  @Override
  public final void injectNodeActivity() {}

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // A new child component is built on each call, sharing this component's parents and
    // selfComponent.
    return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, selfComponent);
  }

  @Override
  public final void injectPlanConfigActivity(PlanConfigActivity instance) {
    // This ShopDetailAdapter is separate from the one given to ShopFragment. The two screens never
    // share adapter state through this component.
    instance.mShopDetailAdapter = new ShopDetailAdapter();
    instance.rvAdapter = new PayCycleAdapter();
  }
}
