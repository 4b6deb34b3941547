// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation_swipeback): an AppCompatActivity with
// the support back handling (onBackPressedSupport), a swipe-back layout holder and a fragment animator.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;
    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never attached to the window, so nothing swipes.
        swipeBackLayout = new SwipeBackLayout(this);
        fragmentAnimator = onCreateFragmentAnimator();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** 回退栈中最多一个 Fragment 时，右划返回由 Activity 处理 */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** 回退栈不为空时弹出栈顶，否则关闭 Activity */
    public void onBackPressedSupport() {
        // Pops down to an empty stack, unlike the library, which finishes the activity once one
        // fragment remains.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
