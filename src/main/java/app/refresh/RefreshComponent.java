/*
 * Contract for the content side of a refresh layout. It receives touch-down events and spinner
 * moves held between a minimum and a maximum. It is set up with the refresh kernel, a header view
 * and a view for scroll-boundary checks. It answers whether refresh or load-more may start, and
 * exposes its views and a replaceable boundary decider.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshComponent {

    void onActionDown(MotionEvent event);

    void moveSpinner(int spinner, int minvalue, int maxvalue);

    /**
     * Returns a ValueAnimator update listener built from the given background colour; what the
     * listener does is left to the implementation.
     */
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int backgroundColor);

    void setEnableLoadMoreWhenContentNotFull(boolean enableLoadMoreWhenContentNotFull);

    void setUpComponent(RefreshKernel kernel, View headView, View scrollBoundaryView);

    boolean canRefresh();

    boolean canLoadMore();

    /**
     * 获取可延申的视图，一般用来根据默认的边界裁决者 {@link RefreshComponent#setScrollBoundaryDecider(ScrollBoundaryDecider)}
     *
     * @return View
     */
    @NonNull
    View getScrollableView();

    /**
     * 获取视图
     *
     * @return View
     */
    @NonNull
    View getView();

    /**
     * 设置一个新的边界裁决者
     *
     * @param scrollBoundaryDecider 边界裁决者
     */
    void setScrollBoundaryDecider(ScrollBoundaryDecider scrollBoundaryDecider);
}
