package com.evratix.thinksnsplus.modules.home.message.talk;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.select.SelectFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab: its private chat, group chat and new friend tabs, and its + menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkContainerFragmentTest {

    @Test
    public void theTabsSwitchThePagesAndThePlusMenuStartsAGroupChat() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TalkContainerFragment fragment = TalkContainerFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        TextView privateChats = activity.findViewById(R.id.tv_tab_pri_chat);
        TextView groupChats = activity.findViewById(R.id.tv_tab_group_chat);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, privateChats.getCurrentTextColor());

        groupChats.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, groupChats.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white60), privateChats.getCurrentTextColor());

        activity.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_group_chat).performClick();
        assertEquals(SelectFriendsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
