package com.pelmelio.app;

import com.pelmelio.ui.MainActivityInjector;
import com.pelmelio.ui.mine.AccessControlActivityInjector;
import com.pelmelio.ui.mine.InviteActivityInjector;
import com.pelmelio.ui.mine.OrderListActivityInjector;
import com.pelmelio.ui.mine.ReleaseRecordActivityInjector;
import com.pelmelio.ui.mine.TicketActivityInjector;
import com.pelmelio.ui.mine.TicketMsgActivityInjector;
import com.pelmelio.ui.mine.TrafficLogActivityInjector;
import com.pelmelio.ui.node.NodeActivityInjector;
import com.pelmelio.ui.shop.OrderDetailActivityInjector;
import com.pelmelio.ui.shop.PlanConfigActivityInjector;

/**
 * Collects every per-activity injector this component must satisfy. Each interface added here
 * needs a matching method in AppInjectorComponent, or that final class no longer compiles.
 */
public abstract class AppComponentBase implements
    MainActivityInjector,
    TicketActivityInjector,
    InviteActivityInjector,
    TrafficLogActivityInjector,
    OrderListActivityInjector,
    AccessControlActivityInjector,
    ReleaseRecordActivityInjector,
    TicketMsgActivityInjector,
    NodeActivityInjector,
    OrderDetailActivityInjector,
    PlanConfigActivityInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
