/*
 * Creates one ApplicationComponent for the process and registers an activity lifecycle callback
 * before super.onCreate, so the callback is in place before any activity starts. Each created
 * activity gets a fresh ActivityRetainedComponent and AppInjectorComponent. That component is
 * matched against a fixed list of activity classes and runs the injector for the first match.
 * Activities outside the list get nothing injected.
 */
package com.pelmelio.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelmelio.ui.MainActivity;
import com.pelmelio.ui.mine.AccessControlActivity;
import com.pelmelio.ui.mine.InviteActivity;
import com.pelmelio.ui.mine.OrderListActivity;
import com.pelmelio.ui.mine.ReleaseRecordActivity;
import com.pelmelio.ui.mine.TicketActivity;
import com.pelmelio.ui.mine.TicketMsgActivity;
import com.pelmelio.ui.mine.TrafficLogActivity;
import com.pelmelio.ui.node.NodeActivity;
import com.pelmelio.ui.shop.OrderDetailActivity;
import com.pelmelio.ui.shop.PlanConfigActivity;

/**
 * Base of the @HiltAndroidApp application: creates the application component and injects each
 * @AndroidEntryPoint activity while it is created (inside Activity.onCreate, before initView).
 */
public abstract class Hilt_MyApp extends Application {
  public final ApplicationComponent applicationComponent = new ApplicationComponent();

  @Override
  public void onCreate() {
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      // This callback fires from within the activity's super.onCreate, so an activity must not
      // read injected members before that call returns.
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        inject(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {}

      @Override
      public void onActivityResumed(Activity activity) {}

      @Override
      public void onActivityPaused(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

      @Override
      public void onActivityDestroyed(Activity activity) {}
    });
    super.onCreate();
  }

  private void inject(Activity activity) {
    // A new retained component is built for every creation, so nothing from an earlier injection
    // carries over, not even for the same activity type.
    AppInjectorComponent component = new AppInjectorComponent(
        applicationComponent, new ActivityRetainedComponent(applicationComponent), activity);
    // The chain stops at the first match, so an activity that extends a listed class is injected
    // by the first listed type it matches. Order matters when one listed activity extends another.
    // A new injectable activity needs its own branch here.
    if (activity instanceof MainActivity) {
      component.injectMainActivity((MainActivity) activity);
    } else if (activity instanceof TicketActivity) {
      component.injectTicketActivity((TicketActivity) activity);
    } else if (activity instanceof InviteActivity) {
      component.injectInviteActivity((InviteActivity) activity);
    } else if (activity instanceof TrafficLogActivity) {
      component.injectTrafficLogActivity((TrafficLogActivity) activity);
    } else if (activity instanceof OrderListActivity) {
      component.injectOrderListActivity((OrderListActivity) activity);
    } else if (activity instanceof AccessControlActivity) {
      component.injectAccessControlActivity((AccessControlActivity) activity);
    } else if (activity instanceof ReleaseRecordActivity) {
      component.injectReleaseRecordActivity((ReleaseRecordActivity) activity);
    } else if (activity instanceof TicketMsgActivity) {
      component.injectTicketMsgActivity((TicketMsgActivity) activity);
    } else if (activity instanceof NodeActivity) {
      component.injectNodeActivity();
    } else if (activity instanceof OrderDetailActivity) {
      component.injectOrderDetailActivity((OrderDetailActivity) activity);
    } else if (activity instanceof PlanConfigActivity) {
      component.injectPlanConfigActivity((PlanConfigActivity) activity);
    }
  }
}
