/*
 * Turns a banner or link's type and ids into navigation. Each link type either starts a detail or
 * list activity directly, passing an id or name from the arguments, or posts RxBus string events
 * that switch the main tab and then, 100 ms later, the page inside that tab. A link type that
 * matches no case does nothing.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.bm.bestrong.WebActivity;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.course.cheats.CheatsActivity;
import com.bm.bestrong.view.course.cheats.CheatsDetailActivity;
import com.bm.bestrong.view.course.course.ActionDetailActivity;
import com.bm.bestrong.view.course.course.ActionLibraryActivity;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.bm.bestrong.view.course.course.IntroduceCourseActivity;
import com.bm.bestrong.view.course.menu.MenuDetailActivity;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.utils.rxbus.RxBus;

public class BannerUtils {

    /**
     * Where a screen wants text, linkId and linkId2 are turned into strings with + "", so a null
     * id becomes the text "null". img is used only by the video case, and title and content only
     * by the outside link case.
     */
    public static void enterToPage(final Context context, String title, String linkType, Long linkId, String linkName, Long linkId2, String content, String img) {
        Intent intent;
        // Switching on a String calls its hashCode, so a null linkType throws a
        // NullPointerException before any case runs.
        switch (linkType) {
            // 独家秘籍 视频
            case "millionareVideo":
                // The video address is built from linkName by VideoUrl.getPrivateVideoUrl rather
                // than taken from linkId.
                intent = SingleVideoPlayActivity.getLaunchIntent(context, VideoUrl.getPrivateVideoUrl(context, linkName), img);
                context.startActivity(intent);
                break;
            // 课程介绍
            case "coursePush":
                intent = IntroduceCourseActivity.getLaunchIntent(context, linkId, linkName);
                context.startActivity(intent);
                break;
            // 课程预览
            case "courseDetail":
                intent = CourseDetailActivity.getLaunchIntent(context, linkId);
                context.startActivity(intent);
                break;
            // 动作库列表
            case "motionIndex":
                intent = ActionLibraryActivity.getLaunchIntent(context);
                context.startActivity(intent);
                break;
            // 动作学习
            case "motionDetail":
                intent = ActionDetailActivity.getLaunchIntent(context, linkId);
                context.startActivity(intent);
                break;
            // 菜谱列表
            case "cookbookIndex":
                // Two-step navigation: the first event switches the main tab to the course
                // section.
                RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                // The sub-page event is posted 100 ms later so it arrives after the tab switch.
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_MENU");
                    }
                }, 100);
                break;
            // 菜谱详情
            case "cookbookDetail":
                // The recipe screen takes the name first and the id as text, e.g. linkId 12
                // becomes "12".
                intent = MenuDetailActivity.getLauncher(context, linkName, linkId + "");
                context.startActivity(intent);
                break;
            // 百万经银捷径
            case "millionareIndex":
                RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_CHEATS");
                    }
                }, 100);
                break;
            // 约教约练主页
            case "coachIndex":
                // Same two-step pattern for the circle tab, here selecting its coach page.
                RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA");
                    }
                }, 100);
                break;
            // 教练详情
            case "coachDetail":
                intent = PersonalDetailActivity.getLauncher(context, linkId + "");
                context.startActivity(intent);
                break;
            // 课程主页
            case "courseIndex":
                RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_COURSE");
                    }
                }, 100);
                break;
            // 力士秘籍详情
            case "esoDetail":
                // The id is prefixed with an empty string here, which yields the same text as
                // appending it.
                intent = CheatsDetailActivity.getLaunchIntent(context, "" + linkId);
                context.startActivity(intent);
                break;
            // 力士秘籍主页
            case "esoIndex":
                context.startActivity(CheatsActivity.getLaunchIntent(context));
                break;
            // 约会详情
            case "dateDetail":
                context.startActivity(AppointDetailActivity.getLaunchIntent(context, linkId));
                break;
            // 约会主页
            case "dateIndex":
                RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_APPOINTMENT");
                    }
                }, 100);
                break;
            // 动态圈
            case "circleIndex":
                RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                    }
                }, 100);
                break;
            // 圈子详情
            case "circleDetail":
                // Both ids go in as text, so a missing linkId2 arrives as "null".
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, linkId + "", linkId2 + ""));
                break;
            // 外部链接
            case "outsideLink":
                // title, linkName and content go straight to the web screen, with false as its
                // last argument.
                context.startActivity(WebActivity.getLaunchIntent(context, title, linkName, content, false));
                break;
        }
    }
}
