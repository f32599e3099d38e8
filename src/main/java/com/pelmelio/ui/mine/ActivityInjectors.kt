/*
 * Each interface declares one method that receives the activity whose fields are to be filled, so
 * one component can implement several of them.
 */
package com.pelmelio.ui.mine

// Field injectors of the ui/mine activities, implemented by app/AppInjectorComponent.

interface AccessControlActivityInjector {
    /**
     * The injected field of AccessControlActivity is rvAdapter, the AppInfoAdapter.
     */
    fun injectAccessControlActivity(instance: AccessControlActivity)
}

interface InviteActivityInjector {
    fun injectInviteActivity(instance: InviteActivity)
}

interface OrderListActivityInjector {
    fun injectOrderListActivity(instance: OrderListActivity)
}

interface ReleaseRecordActivityInjector {
    fun injectReleaseRecordActivity(instance: ReleaseRecordActivity)
}

interface TicketActivityInjector {
    fun injectTicketActivity(instance: TicketActivity)
}

interface TicketMsgActivityInjector {
    fun injectTicketMsgActivity(instance: TicketMsgActivity)
}

interface TrafficLogActivityInjector {
    fun injectTrafficLogActivity(instance: TrafficLogActivity)
}
