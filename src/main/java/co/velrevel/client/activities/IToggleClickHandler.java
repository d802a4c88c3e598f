/*
 * Declares what an implementer must handle, including the bottom-sheet cancel callback it
 * inherits. It covers navigation requests such as opening the profile editor, shift offers, the
 * news editor or composer, a timesheet day and the clocking confirmation. It also covers copilot
 * recording start, stop and error hooks, schedule refreshes, and prompts for system or location
 * settings. It exposes three LiveData streams of SingleEvent values for widget refreshes, finished
 * recordings and news-feed reloads.
 */
package co.velrevel.client.activities;

import androidx.lifecycle.LiveData;

import base.SingleEvent;

import co.velrevel.client.chat.common.item.base.IBottomSheetCancelListener;

import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;

public interface IToggleClickHandler extends IBottomSheetCancelListener {

    void toggleMenu();
    void openProfileEditor();
    void openShiftOffers();
    void newsEditor(String newsId);
    void chatCopilot(ChatCopilotArguments arguments);
    void showLocationServiceSystemSetting();
    void showMobileCommonAccessRequest(ClockingFail status);
    void newsComposer(int widgetPosition);

    void timesheetDay(String newsId);
    void  clockingConfirmation(ClockingConfirmationArguments arguments);

    void refreshSchedule(String shiftId);
    void onClockSummaryReached();
    void chatCopilotOnRecordingStart();
    void chatCopilotOnRecordingStop();
    void showCopilotError();
    void showSystemSetting();
    LiveData<SingleEvent<WidgetType>> getRefreshWidgetEvent();
    LiveData<SingleEvent<String>> getRecordingSuccessEventLiveData();
    LiveData<SingleEvent<Boolean>> getRefreshNewsFeedEvent();
}
