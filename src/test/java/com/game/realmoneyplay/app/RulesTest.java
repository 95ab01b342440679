/*
 * Unit checks on shared helpers: DateUtils day comparisons, AppUtils number formatting, the coin
 * threshold and Hawk-backed ad counters. It also covers DataTypes lookups by code, and the window
 * flags and top padding that StatusBarUtils applies.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import ads.manager.AppUtils;
import ads.manager.DateUtils;
import ads.manager.StatusBarUtils;

import app.datatype.DataTypes;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.time.ZoneId;

/** The shared rules: days, coin threshold and formatting, ad counters, type lookups, status bar flags. */
public class RulesTest extends AppTestBase {

    /**
     * Epoch millis for the given day and hour in the system time zone, so day boundaries match the
     * ones DateUtils sees.
     */
    private static long at(int day, int hour) {
        return LocalDateTime.of(2024, 6, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void sameDayAndToday() {
        assertTrue(DateUtils.isWithinSameDay(at(15, 0), at(15, 23)));
        // Two hours apart across midnight still counts as different days.
        assertFalse(DateUtils.isWithinSameDay(at(15, 23), at(16, 1)));
        // Different days give false in either argument order.
        assertFalse(DateUtils.isWithinSameDay(at(16, 12), at(15, 12)));
        assertTrue(DateUtils.isToday(System.currentTimeMillis()));
        // Exactly one day earlier is never today.
        assertFalse(DateUtils.isToday(System.currentTimeMillis() - DateUtils.MILLIS_PER_DAY));
    }

    @Test
    public void coinsAndAdCounters() {
        AppUtils utils = AppUtils.getInstance();
        assertEquals("1,234,567", utils.formatNumber(1234567));
        // With no balance stored, 10000 alone reaches the threshold. With 4000 stored, 4000 + 6000
        // = 10000 reaches it and 4000 + 5999 = 9999 does not.
        assertTrue(utils.hasEnoughCoins(10000));
        Hawk.put("accountCoin", 4000);
        assertTrue(utils.hasEnoughCoins(6000));
        assertFalse(utils.hasEnoughCoins(5999));
        utils.incrementAdShowCount();
        utils.incrementAdShowCount();
        utils.incrementAdClickCount();
        // Each increment adds one to its own Hawk counter, starting from nothing stored.
        assertEquals(2, (int) Hawk.get("adShowCount"));
        assertEquals(1, (int) Hawk.get("adClickCount"));
    }

    @Test
    public void typeLookups() {
        assertEquals(DataTypes.ExtendedType.DataType101, DataTypes.ExtendedType.getEnum(101));
        assertEquals(DataTypes.PrimaryType.DataType401, DataTypes.PrimaryType.getEnum(401));
        assertEquals(DataTypes.TertiaryType.DataType301, DataTypes.TertiaryType.getEnum(301));
        // A code that belongs to another type maps to null, not to a default constant.
        assertNull(DataTypes.SecondaryType.getEnum(301));
        assertNull(DataTypes.ExtendedType.getEnum(401));
    }

    @Test
    public void statusBarFlagsAndPadding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        View decor = activity.getWindow().getDecorView();
        // Passing true adds the light status bar flag to the base flags, and false leaves only the
        // base flags.
        StatusBarUtils.applyStatusBarLayout(activity, layout, true);
        assertEquals(StatusBarUtils.getBaseUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        int bar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The top padding equals the platform status_bar_height dimension, so content starts below
        // the status bar.
        assertEquals(activity.getResources().getDimensionPixelSize(bar), layout.getPaddingTop());
        assertTrue(layout.getPaddingTop() > 0);
        StatusBarUtils.applyStatusBarLayout(activity, layout, false);
        assertEquals(StatusBarUtils.getBaseUiFlags(), decor.getSystemUiVisibility());
        assertTrue((StatusBarUtils.getBaseUiFlags() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }
}
