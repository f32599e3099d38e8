/*
 * Hands a fixed list of ready-made fragments to ViewPager2 by position, with optional titles.
 * getPageTitle and getPageFragment return null for positions out of range, while createFragment
 * throws for them.
 */
package com.pelmelio.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentStateAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)

    fun getPageFragment(position: Int): Fragment? = fragments.getOrNull(position)
}
