package com.talderen.smartptt.poc.screen.home

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One captured value serves two interfaces, so its type depends on which interface the instance is
 * used through; a mismatch fails only at the cast, at call time.
 */
class HomeFragmentExternalSyntheticLambda18(@JvmField val captured: Any) : Function<Any?, Any?>, PopupMenu.OnMenuItemClickListener {
    // Here the captured value is the SQL statement to run on the given database
    override fun apply(database: Any?): Any? {
        (database as SupportSQLiteDatabase).execSQL(captured as String)
        // The function form requires a return value, and nothing is produced by running the
        // statement.
        return null
    }

    // Here the captured value is the owning HomeFragment
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The listener's boolean result is whatever the fragment's handler returns.
        return HomeFragment.`$r8$lambda$md2d8yj00JMNy8SHs4fgE66IpDw`(captured as HomeFragment, item)
    }
}
