/*
 * Turns an Android layout resource id, plus the tag on the root view inflated from it, into the
 * matching data-binding object for the app's 106 layouts. getDataBinder first maps the resource id
 * to a dense internal id through a static SparseIntArray. It then sends that id, by (internalId -
 * 1) / 50, to one of three switch methods, and each of them checks the tag string before
 * constructing the binding. getLayoutId works in the other direction, from tag string to resource
 * id, through a holder class that fills its HashMap on first use, and convertBrIdToString reads a
 * one-entry holder table the same way. All state is static and filled in static initialisers, so
 * every instance answers alike, and collectDependencies returns three further mappers alongside
 * this one.
 */
package com.alletia.medevents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.databinding.ActivityAttendeeProfileBindingImpl;
import com.alletia.medevents.databinding.ActivityChatBindingImpl;
import com.alletia.medevents.databinding.ActivityConditionsBindingImpl;
import com.alletia.medevents.databinding.ActivityDocumentsBindingImpl;
import com.alletia.medevents.databinding.ActivityEventAttendeeListBindingImpl;
import com.alletia.medevents.databinding.ActivityEventLocalitzacionsBindingImpl;
import com.alletia.medevents.databinding.ActivityEventSessionDetailBindingImpl;
import com.alletia.medevents.databinding.ActivityEventSessionListBindingImpl;
import com.alletia.medevents.databinding.ActivityEventSessionSearchBindingImpl;
import com.alletia.medevents.databinding.ActivityEventSessionsCategoriesBindingImpl;
import com.alletia.medevents.databinding.ActivityEventSpeakerListBindingImpl;
import com.alletia.medevents.databinding.ActivityGalleryBindingImpl;
import com.alletia.medevents.databinding.ActivityHelpChatBindingImpl;
import com.alletia.medevents.databinding.ActivityHelpUsBindingImpl;
import com.alletia.medevents.databinding.ActivityImageBindingImpl;
import com.alletia.medevents.databinding.ActivityInfoBindingImpl;
import com.alletia.medevents.databinding.ActivityLoggingInBindingImpl;
import com.alletia.medevents.databinding.ActivityLoginBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerProjectorInfoBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerTelevotingListBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerTelevotingQuestionsBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerTelevotingRankingBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerTelevotingResultBindingImpl;
import com.alletia.medevents.databinding.ActivityManagerWaitForContestantsBindingImpl;
import com.alletia.medevents.databinding.ActivityMenuBindingImpl;
import com.alletia.medevents.databinding.ActivityMoreInfoBindingImpl;
import com.alletia.medevents.databinding.ActivityNicknameBindingImpl;
import com.alletia.medevents.databinding.ActivityParticipateMainBindingImpl;
import com.alletia.medevents.databinding.ActivityPincodeBindingImpl;
import com.alletia.medevents.databinding.ActivityPrivacyConfigBindingImpl;
import com.alletia.medevents.databinding.ActivityPromotionalInfoBindingImpl;
import com.alletia.medevents.databinding.ActivityPushDocumentBindingImpl;
import com.alletia.medevents.databinding.ActivityQaListBindingImpl;
import com.alletia.medevents.databinding.ActivityQaQuestionanswerBindingImpl;
import com.alletia.medevents.databinding.ActivityQaQuestiondetailBindingImpl;
import com.alletia.medevents.databinding.ActivityQaQuestionrejectBindingImpl;
import com.alletia.medevents.databinding.ActivityQafilterBindingImpl;
import com.alletia.medevents.databinding.ActivityQanewQuestionBindingImpl;
import com.alletia.medevents.databinding.ActivityQatargetBindingImpl;
import com.alletia.medevents.databinding.ActivityQrBindingImpl;
import com.alletia.medevents.databinding.ActivitySplashBindingImpl;
import com.alletia.medevents.databinding.ActivitySurveyBindingImpl;
import com.alletia.medevents.databinding.ActivitySurveyFeedbackBindingImpl;
import com.alletia.medevents.databinding.ActivitySurveyFinishBindingImpl;
import com.alletia.medevents.databinding.ActivitySurveyQuestionListBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingAnswerResultBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingRankingBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingRegisterBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingResultBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingShowQuestionBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForAssistantsBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForQuestionBindingImpl;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForResultBindingImpl;
import com.alletia.medevents.databinding.ActivityTestBindingImpl;
import com.alletia.medevents.databinding.ActivityUserDataBindingImpl;
import com.alletia.medevents.databinding.ActivityWalktroughBindingImpl;
import com.alletia.medevents.databinding.ActivityWallCameraBindingImpl;
import com.alletia.medevents.databinding.ActivityWallCameraBindingLandImpl;
import com.alletia.medevents.databinding.ActivityWallListBindingImpl;
import com.alletia.medevents.databinding.ActivityWallPostBindingImpl;
import com.alletia.medevents.databinding.ActivityWebviewBindingImpl;
import com.alletia.medevents.databinding.CategoryBindingImpl;
import com.alletia.medevents.databinding.CustomDialogBindingImpl;
import com.alletia.medevents.databinding.DeletechatDialogBindingImpl;
import com.alletia.medevents.databinding.ErrorBindingImpl;
import com.alletia.medevents.databinding.FragmentAssistantsHelpBindingImpl;
import com.alletia.medevents.databinding.FragmentCurrentEventBindingImpl;
import com.alletia.medevents.databinding.FragmentEventBindingImpl;
import com.alletia.medevents.databinding.FragmentHelpUsBindingImpl;
import com.alletia.medevents.databinding.FragmentImageBindingImpl;
import com.alletia.medevents.databinding.FragmentMyEventsBindingImpl;
import com.alletia.medevents.databinding.FragmentNetworkingBindingImpl;
import com.alletia.medevents.databinding.FragmentNotificationsBindingImpl;
import com.alletia.medevents.databinding.FragmentSurveyQuestionBindingImpl;
import com.alletia.medevents.databinding.FragmentTelevotingQuestionStep1BindingImpl;
import com.alletia.medevents.databinding.FragmentTelevotingQuestionStep2BindingImpl;
import com.alletia.medevents.databinding.FragmentToolbarBindingImpl;
import com.alletia.medevents.databinding.FragmentUserDataBindingImpl;
import com.alletia.medevents.databinding.FragmentUserDataPendingBindingImpl;
import com.alletia.medevents.databinding.FragmentWalkthroughBindingImpl;
import com.alletia.medevents.databinding.FragmentZoomableImageBindingImpl;
import com.alletia.medevents.databinding.LoadingBindingImpl;
import com.alletia.medevents.databinding.LoadingDotsBindingImpl;
import com.alletia.medevents.databinding.NodataBindingImpl;
import com.alletia.medevents.databinding.RankingRowBindingImpl;
import com.alletia.medevents.databinding.RankingRowUserBindingImpl;
import com.alletia.medevents.databinding.RateItemBindingImpl;
import com.alletia.medevents.databinding.RowAttendeeBindingImpl;
import com.alletia.medevents.databinding.RowAttendeeSessionBindingImpl;
import com.alletia.medevents.databinding.RowAttendeeSmallBindingImpl;
import com.alletia.medevents.databinding.RowCategoryBindingImpl;
import com.alletia.medevents.databinding.RowChatBindingImpl;
import com.alletia.medevents.databinding.RowChatNetworkingBindingImpl;
import com.alletia.medevents.databinding.RowDocumentBindingImpl;
import com.alletia.medevents.databinding.RowDocumentSessiondetailBindingImpl;
import com.alletia.medevents.databinding.RowEventBindingImpl;
import com.alletia.medevents.databinding.RowEventDateBindingImpl;
import com.alletia.medevents.databinding.RowEventSessionBindingImpl;
import com.alletia.medevents.databinding.RowHelpBindingImpl;
import com.alletia.medevents.databinding.RowQaBindingImpl;
import com.alletia.medevents.databinding.RowQuestionFilterBindingImpl;
import com.alletia.medevents.databinding.RowSurveyQuestionAnswerBindingImpl;
import com.alletia.medevents.databinding.RowTargetBindingImpl;
import com.alletia.medevents.databinding.RowTelevotingBindingImpl;
import com.alletia.medevents.databinding.RowWallPostBindingImpl;
import com.alletia.medevents.databinding.SessionCardBindingImpl;
import com.alletia.medevents.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so creating several mappers costs only the object itself. All tables
 * are shared statics that are built once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 106 with no gaps, one per layout, in the same order as the imports
   * and the static block below. Zero is never used, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout this mapper does not bind. The value also
   * picks the switch method: (id - 1) / 50 gives 0 for ids 1 to 50, 1 for ids 51 to 100 and 2 for
   * ids 101 to 106. Renumbering can therefore move a case into a different method.
   */
  private static final int LAYOUT_ACTIVITYATTENDEEPROFILE = 1;
  
  private static final int LAYOUT_ACTIVITYCHAT = 2;
  
  private static final int LAYOUT_ACTIVITYCONDITIONS = 3;
  
  private static final int LAYOUT_ACTIVITYDOCUMENTS = 4;
  
  private static final int LAYOUT_ACTIVITYEVENTATTENDEELIST = 5;
  
  private static final int LAYOUT_ACTIVITYEVENTLOCALITZACIONS = 6;
  
  private static final int LAYOUT_ACTIVITYEVENTSESSIONDETAIL = 7;
  
  private static final int LAYOUT_ACTIVITYEVENTSESSIONLIST = 8;
  
  private static final int LAYOUT_ACTIVITYEVENTSESSIONSEARCH = 9;
  
  private static final int LAYOUT_ACTIVITYEVENTSESSIONSCATEGORIES = 10;
  
  private static final int LAYOUT_ACTIVITYEVENTSPEAKERLIST = 11;
  
  private static final int LAYOUT_ACTIVITYGALLERY = 12;
  
  private static final int LAYOUT_ACTIVITYHELPCHAT = 13;
  
  private static final int LAYOUT_ACTIVITYHELPUS = 14;
  
  private static final int LAYOUT_ACTIVITYIMAGE = 15;
  
  private static final int LAYOUT_ACTIVITYINFO = 16;
  
  private static final int LAYOUT_ACTIVITYLOGGINGIN = 17;
  
  /**
   * Id 18 and id 17 belong to two different layouts whose names differ only slightly. Each has its
   * own exact tag string, so a view tagged for one is rejected by the other's case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 18;
  
  private static final int LAYOUT_ACTIVITYMANAGERPROJECTORINFO = 19;
  
  private static final int LAYOUT_ACTIVITYMANAGERTELEVOTINGLIST = 20;
  
  private static final int LAYOUT_ACTIVITYMANAGERTELEVOTINGQUESTIONS = 21;
  
  private static final int LAYOUT_ACTIVITYMANAGERTELEVOTINGRANKING = 22;
  
  private static final int LAYOUT_ACTIVITYMANAGERTELEVOTINGRESULT = 23;
  
  private static final int LAYOUT_ACTIVITYMANAGERWAITFORCONTESTANTS = 24;
  
  private static final int LAYOUT_ACTIVITYMENU = 25;
  
  private static final int LAYOUT_ACTIVITYMOREINFO = 26;
  
  private static final int LAYOUT_ACTIVITYNICKNAME = 27;
  
  private static final int LAYOUT_ACTIVITYPARTICIPATEMAIN = 28;
  
  private static final int LAYOUT_ACTIVITYPINCODE = 29;
  
  private static final int LAYOUT_ACTIVITYPRIVACYCONFIG = 30;
  
  private static final int LAYOUT_ACTIVITYPROMOTIONALINFO = 31;
  
  private static final int LAYOUT_ACTIVITYPUSHDOCUMENT = 32;
  
  private static final int LAYOUT_ACTIVITYQALIST = 33;
  
  private static final int LAYOUT_ACTIVITYQAQUESTIONANSWER = 34;
  
  private static final int LAYOUT_ACTIVITYQAQUESTIONDETAIL = 35;
  
  private static final int LAYOUT_ACTIVITYQAQUESTIONREJECT = 36;
  
  private static final int LAYOUT_ACTIVITYQAFILTER = 37;
  
  private static final int LAYOUT_ACTIVITYQANEWQUESTION = 38;
  
  private static final int LAYOUT_ACTIVITYQATARGET = 39;
  
  private static final int LAYOUT_ACTIVITYQR = 40;
  
  private static final int LAYOUT_ACTIVITYSPLASH = 41;
  
  private static final int LAYOUT_ACTIVITYSURVEY = 42;
  
  private static final int LAYOUT_ACTIVITYSURVEYFEEDBACK = 43;
  
  private static final int LAYOUT_ACTIVITYSURVEYFINISH = 44;
  
  private static final int LAYOUT_ACTIVITYSURVEYQUESTIONLIST = 45;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGANSWERRESULT = 46;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGRANKING = 47;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGREGISTER = 48;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGRESULT = 49;
  
  /**
   * Id 50 is the highest id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. If a
   * layout were inserted before it, this constant would become 51 and getDataBinder would route it
   * to internalGetViewDataBinding1. Its case would then also have to move to that method, or the
   * call would find no case and return null.
   */
  private static final int LAYOUT_ACTIVITYTELEVOTINGSHOWQUESTION = 50;
  
  /**
   * Id 51 opens the second bucket, since (51 - 1) / 50 = 1. This layout and every layout up to id
   * 100 are built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYTELEVOTINGWAITFORASSISTANTS = 51;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGWAITFORQUESTION = 52;
  
  private static final int LAYOUT_ACTIVITYTELEVOTINGWAITFORRESULT = 53;
  
  private static final int LAYOUT_ACTIVITYTEST = 54;
  
  private static final int LAYOUT_ACTIVITYUSERDATA = 55;
  
  private static final int LAYOUT_ACTIVITYWALKTROUGH = 56;
  
  /**
   * One internal id covers two variants of this layout: the default one and a landscape one. Both
   * tags reach this id through the same resource id, and only the tag check in
   * internalGetViewDataBinding1 tells them apart, choosing between two binding classes.
   */
  private static final int LAYOUT_ACTIVITYWALLCAMERA = 57;
  
  private static final int LAYOUT_ACTIVITYWALLLIST = 58;
  
  private static final int LAYOUT_ACTIVITYWALLPOST = 59;
  
  private static final int LAYOUT_ACTIVITYWEBVIEW = 60;
  
  private static final int LAYOUT_CATEGORY = 61;
  
  private static final int LAYOUT_CUSTOMDIALOG = 62;
  
  private static final int LAYOUT_DELETECHATDIALOG = 63;
  
  private static final int LAYOUT_ERROR = 64;
  
  private static final int LAYOUT_FRAGMENTASSISTANTSHELP = 65;
  
  private static final int LAYOUT_FRAGMENTCURRENTEVENT = 66;
  
  private static final int LAYOUT_FRAGMENTEVENT = 67;
  
  private static final int LAYOUT_FRAGMENTHELPUS = 68;
  
  private static final int LAYOUT_FRAGMENTIMAGE = 69;
  
  private static final int LAYOUT_FRAGMENTMYEVENTS = 70;
  
  private static final int LAYOUT_FRAGMENTNETWORKING = 71;
  
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 72;
  
  private static final int LAYOUT_FRAGMENTSURVEYQUESTION = 73;
  
  private static final int LAYOUT_FRAGMENTTELEVOTINGQUESTIONSTEP1 = 74;
  
  private static final int LAYOUT_FRAGMENTTELEVOTINGQUESTIONSTEP2 = 75;
  
  private static final int LAYOUT_FRAGMENTTOOLBAR = 76;
  
  private static final int LAYOUT_FRAGMENTUSERDATA = 77;
  
  private static final int LAYOUT_FRAGMENTUSERDATAPENDING = 78;
  
  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 79;
  
  private static final int LAYOUT_FRAGMENTZOOMABLEIMAGE = 80;
  
  private static final int LAYOUT_LOADING = 81;
  
  private static final int LAYOUT_LOADINGDOTS = 82;
  
  private static final int LAYOUT_NODATA = 83;
  
  private static final int LAYOUT_RANKINGROW = 84;
  
  private static final int LAYOUT_RANKINGROWUSER = 85;
  
  private static final int LAYOUT_RATEITEM = 86;
  
  private static final int LAYOUT_ROWATTENDEE = 87;
  
  private static final int LAYOUT_ROWATTENDEESESSION = 88;
  
  private static final int LAYOUT_ROWATTENDEESMALL = 89;
  
  private static final int LAYOUT_ROWCATEGORY = 90;
  
  private static final int LAYOUT_ROWCHAT = 91;
  
  private static final int LAYOUT_ROWCHATNETWORKING = 92;
  
  private static final int LAYOUT_ROWDOCUMENT = 93;
  
  private static final int LAYOUT_ROWDOCUMENTSESSIONDETAIL = 94;
  
  private static final int LAYOUT_ROWEVENT = 95;
  
  private static final int LAYOUT_ROWEVENTDATE = 96;
  
  private static final int LAYOUT_ROWEVENTSESSION = 97;
  
  private static final int LAYOUT_ROWHELP = 98;
  
  private static final int LAYOUT_ROWQA = 99;
  
  /**
   * Id 100 is the last id in the second bucket, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ROWQUESTIONFILTER = 100;
  
  /**
   * Id 101 is the first id routed to internalGetViewDataBinding2, since (101 - 1) / 50 = 2. That
   * method holds the six cases from 101 to 106.
   */
  private static final int LAYOUT_ROWSURVEYQUESTIONANSWER = 101;
  
  private static final int LAYOUT_ROWTARGET = 102;
  
  private static final int LAYOUT_ROWTELEVOTING = 103;
  
  private static final int LAYOUT_ROWWALLPOST = 104;
  
  private static final int LAYOUT_SESSIONCARD = 105;
  
  /**
   * This is the highest internal id, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so the table is sized for exactly this many entries.
   */
  private static final int LAYOUT_TOOLBAR = 106;
  
  /**
   * Maps the app's R.layout resource id to the internal id declared above. Resource ids are large,
   * scattered integers, so this table squeezes them into the compact 1 to 106 range that the
   * switch statements and the bucket arithmetic rely on. A key that was never put reads back as 0,
   * and getDataBinder then returns null without touching the view.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);
  
  static {
    // Each put pairs a resource id with a literal number that must equal the matching LAYOUT_
    // constant. The compiler does not tie the literals to the constants. If one is changed without
    // the other, getDataBinder sends the view to the wrong case. There the tag comparison fails
    // and throws IllegalArgumentException, or a case that moved to the wrong bucket returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee_profile, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conditions, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_documents, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_attendee_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_localitzacions, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_session_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_session_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_session_search, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_sessions_categories, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_speaker_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_chat, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_us, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logging_in, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_projector_info, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_televoting_list, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_televoting_questions, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_televoting_ranking, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_televoting_result, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_wait_for_contestants, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_info, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participate_main, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pincode, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_config, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promotional_info, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_document, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_questionanswer, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_questiondetail, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_questionreject, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qafilter, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qanew_question, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qatarget, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey_feedback, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey_finish, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey_question_list, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_answer_result, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_ranking, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_register, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_result, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_show_question, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_wait_for_assistants, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_wait_for_question, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_televoting_wait_for_result, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walktrough, 56);
    // activity_wall_camera gets a single entry here even though it has two tag variants. The
    // resource id only leads to internal id 57, and the tag picks between the default and
    // landscape bindings afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_camera, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_list, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_post, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deletechat_dialog, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistants_help, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_event, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_us, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_events, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networking, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_question, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_televoting_question_step1, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_televoting_question_step2, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbar, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_pending, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoomable_image, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dots, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_row, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_row_user, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_item, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attendee, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attendee_session, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attendee_small, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_category, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_networking, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_document, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_document_sessiondetail, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event_date, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event_session, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_qa, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_question_filter, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_survey_question_answer, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_target, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_televoting, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wall_post, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_card, 105);
    // This is the last entry. The table then holds 106 keys with the literals 1 to 106, each used
    // once, so no two layouts share an internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 106);
  }
  
  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder calls it only after resolving the
   * id and rejecting a null tag, so tag is never null here. Each case compares the tag with the
   * one string it accepts and either returns a new binding wrapping the view or throws. The only
   * way out with neither a binding nor an exception is an id that has no case in this switch,
   * which yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Every case has the same shape: the literal string sits on the left of equals, so a tag of
      // any other type or any other text simply compares false and execution falls through to the
      // throw. For example, a view tagged "layout/activity_chat_0" arriving at this case is
      // rejected, not bound with the wrong class.
      case LAYOUT_ACTIVITYATTENDEEPROFILE: {
        if ("layout/activity_attendee_profile_0".equals(tag)) {
          return new ActivityAttendeeProfileBindingImpl(component, view);
        }
        // The message appends the received tag by string concatenation, so the offending value
        // shows up verbatim, for example "Received: layout/activity_chat_0". That points straight
        // at a mismatch between the layout id passed in and the view actually supplied.
        throw new IllegalArgumentException("The tag for activity_attendee_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONDITIONS: {
        if ("layout/activity_conditions_0".equals(tag)) {
          return new ActivityConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conditions is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOCUMENTS: {
        if ("layout/activity_documents_0".equals(tag)) {
          return new ActivityDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTATTENDEELIST: {
        if ("layout/activity_event_attendee_list_0".equals(tag)) {
          return new ActivityEventAttendeeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_attendee_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTLOCALITZACIONS: {
        if ("layout/activity_event_localitzacions_0".equals(tag)) {
          return new ActivityEventLocalitzacionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_localitzacions is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTSESSIONDETAIL: {
        if ("layout/activity_event_session_detail_0".equals(tag)) {
          return new ActivityEventSessionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_session_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTSESSIONLIST: {
        if ("layout/activity_event_session_list_0".equals(tag)) {
          return new ActivityEventSessionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_session_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTSESSIONSEARCH: {
        if ("layout/activity_event_session_search_0".equals(tag)) {
          return new ActivityEventSessionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_session_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTSESSIONSCATEGORIES: {
        if ("layout/activity_event_sessions_categories_0".equals(tag)) {
          return new ActivityEventSessionsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_sessions_categories is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTSPEAKERLIST: {
        if ("layout/activity_event_speaker_list_0".equals(tag)) {
          return new ActivityEventSpeakerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_speaker_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHELPCHAT: {
        if ("layout/activity_help_chat_0".equals(tag)) {
          return new ActivityHelpChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHELPUS: {
        if ("layout/activity_help_us_0".equals(tag)) {
          return new ActivityHelpUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_us is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGGINGIN: {
        if ("layout/activity_logging_in_0".equals(tag)) {
          return new ActivityLoggingInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logging_in is invalid. Received: " + tag);
      }
      // The check is an exact string match, so "layout/activity_logging_in_0" never satisfies this
      // case even though it shares a prefix with the accepted string.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERPROJECTORINFO: {
        if ("layout/activity_manager_projector_info_0".equals(tag)) {
          return new ActivityManagerProjectorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_projector_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERTELEVOTINGLIST: {
        if ("layout/activity_manager_televoting_list_0".equals(tag)) {
          return new ActivityManagerTelevotingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_televoting_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERTELEVOTINGQUESTIONS: {
        if ("layout/activity_manager_televoting_questions_0".equals(tag)) {
          return new ActivityManagerTelevotingQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_televoting_questions is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERTELEVOTINGRANKING: {
        if ("layout/activity_manager_televoting_ranking_0".equals(tag)) {
          return new ActivityManagerTelevotingRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_televoting_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERTELEVOTINGRESULT: {
        if ("layout/activity_manager_televoting_result_0".equals(tag)) {
          return new ActivityManagerTelevotingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_televoting_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERWAITFORCONTESTANTS: {
        if ("layout/activity_manager_wait_for_contestants_0".equals(tag)) {
          return new ActivityManagerWaitForContestantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_wait_for_contestants is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMENU: {
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMOREINFO: {
        if ("layout/activity_more_info_0".equals(tag)) {
          return new ActivityMoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNICKNAME: {
        if ("layout/activity_nickname_0".equals(tag)) {
          return new ActivityNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARTICIPATEMAIN: {
        if ("layout/activity_participate_main_0".equals(tag)) {
          return new ActivityParticipateMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_participate_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPINCODE: {
        if ("layout/activity_pincode_0".equals(tag)) {
          return new ActivityPincodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pincode is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPRIVACYCONFIG: {
        if ("layout/activity_privacy_config_0".equals(tag)) {
          return new ActivityPrivacyConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_config is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROMOTIONALINFO: {
        if ("layout/activity_promotional_info_0".equals(tag)) {
          return new ActivityPromotionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotional_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUSHDOCUMENT: {
        if ("layout/activity_push_document_0".equals(tag)) {
          return new ActivityPushDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_document is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQALIST: {
        if ("layout/activity_qa_list_0".equals(tag)) {
          return new ActivityQaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQAQUESTIONANSWER: {
        if ("layout/activity_qa_questionanswer_0".equals(tag)) {
          return new ActivityQaQuestionanswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_questionanswer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQAQUESTIONDETAIL: {
        if ("layout/activity_qa_questiondetail_0".equals(tag)) {
          return new ActivityQaQuestiondetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_questiondetail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQAQUESTIONREJECT: {
        if ("layout/activity_qa_questionreject_0".equals(tag)) {
          return new ActivityQaQuestionrejectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_questionreject is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQAFILTER: {
        if ("layout/activity_qafilter_0".equals(tag)) {
          return new ActivityQafilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qafilter is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQANEWQUESTION: {
        if ("layout/activity_qanew_question_0".equals(tag)) {
          return new ActivityQanewQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qanew_question is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQATARGET: {
        if ("layout/activity_qatarget_0".equals(tag)) {
          return new ActivityQatargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qatarget is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYQR: {
        if ("layout/activity_qr_0".equals(tag)) {
          return new ActivityQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSURVEY: {
        if ("layout/activity_survey_0".equals(tag)) {
          return new ActivitySurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSURVEYFEEDBACK: {
        if ("layout/activity_survey_feedback_0".equals(tag)) {
          return new ActivitySurveyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_feedback is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSURVEYFINISH: {
        if ("layout/activity_survey_finish_0".equals(tag)) {
          return new ActivitySurveyFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_finish is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSURVEYQUESTIONLIST: {
        if ("layout/activity_survey_question_list_0".equals(tag)) {
          return new ActivitySurveyQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_question_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGANSWERRESULT: {
        if ("layout/activity_televoting_answer_result_0".equals(tag)) {
          return new ActivityTelevotingAnswerResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_answer_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGRANKING: {
        if ("layout/activity_televoting_ranking_0".equals(tag)) {
          return new ActivityTelevotingRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGREGISTER: {
        if ("layout/activity_televoting_register_0".equals(tag)) {
          return new ActivityTelevotingRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_register is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGRESULT: {
        if ("layout/activity_televoting_result_0".equals(tag)) {
          return new ActivityTelevotingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_result is invalid. Received: " + tag);
      }
      // This is the last case of the first method: id 50, the top of the range that (internalId -
      // 1) / 50 = 0 selects.
      case LAYOUT_ACTIVITYTELEVOTINGSHOWQUESTION: {
        if ("layout/activity_televoting_show_question_0".equals(tag)) {
          return new ActivityTelevotingShowQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_show_question is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases above. getDataBinder passes this
    // null straight back to its own caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 with the same tag-then-construct pattern as
   * internalGetViewDataBinding0. It is the one method that holds a case accepting two different
   * tags.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second bucket: id 51, since (51 - 1) / 50 = 1.
      case LAYOUT_ACTIVITYTELEVOTINGWAITFORASSISTANTS: {
        if ("layout/activity_televoting_wait_for_assistants_0".equals(tag)) {
          return new ActivityTelevotingWaitForAssistantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_wait_for_assistants is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGWAITFORQUESTION: {
        if ("layout/activity_televoting_wait_for_question_0".equals(tag)) {
          return new ActivityTelevotingWaitForQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_wait_for_question is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTELEVOTINGWAITFORRESULT: {
        if ("layout/activity_televoting_wait_for_result_0".equals(tag)) {
          return new ActivityTelevotingWaitForResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_televoting_wait_for_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERDATA: {
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALKTROUGH: {
        if ("layout/activity_walktrough_0".equals(tag)) {
          return new ActivityWalktroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walktrough is invalid. Received: " + tag);
      }
      // This is the only case with two accepted tags. The tag "layout/activity_wall_camera_0"
      // builds ActivityWallCameraBindingImpl, and "layout-land/activity_wall_camera_0" builds
      // ActivityWallCameraBindingLandImpl. Both are returned as ViewDataBinding, so callers get
      // one declared type whichever variant the view came from.
      case LAYOUT_ACTIVITYWALLCAMERA: {
        if ("layout/activity_wall_camera_0".equals(tag)) {
          return new ActivityWallCameraBindingImpl(component, view);
        }
        // Tried only after the default tag failed. The two strings differ, so the order of the
        // checks does not change the result, but any further variant would need its own check here
        // before the throw.
        if ("layout-land/activity_wall_camera_0".equals(tag)) {
          return new ActivityWallCameraBindingLandImpl(component, view);
        }
        // Thrown when neither variant tag matched. The message names the layout and the tag
        // received, not the two tags that were accepted.
        throw new IllegalArgumentException("The tag for activity_wall_camera is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALLLIST: {
        if ("layout/activity_wall_list_0".equals(tag)) {
          return new ActivityWallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wall_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALLPOST: {
        if ("layout/activity_wall_post_0".equals(tag)) {
          return new ActivityWallPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wall_post is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Layouts without an activity_ or fragment_ prefix follow the same rule: the accepted tag is
      // "layout/", then the layout name, then "_0", for example "layout/category_0".
      case LAYOUT_CATEGORY: {
        if ("layout/category_0".equals(tag)) {
          return new CategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMDIALOG: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_DELETECHATDIALOG: {
        if ("layout/deletechat_dialog_0".equals(tag)) {
          return new DeletechatDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deletechat_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ERROR: {
        if ("layout/error_0".equals(tag)) {
          return new ErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTASSISTANTSHELP: {
        if ("layout/fragment_assistants_help_0".equals(tag)) {
          return new FragmentAssistantsHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assistants_help is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCURRENTEVENT: {
        if ("layout/fragment_current_event_0".equals(tag)) {
          return new FragmentCurrentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_event is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHELPUS: {
        if ("layout/fragment_help_us_0".equals(tag)) {
          return new FragmentHelpUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_us is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYEVENTS: {
        if ("layout/fragment_my_events_0".equals(tag)) {
          return new FragmentMyEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_events is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNETWORKING: {
        if ("layout/fragment_networking_0".equals(tag)) {
          return new FragmentNetworkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_networking is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSURVEYQUESTION: {
        if ("layout/fragment_survey_question_0".equals(tag)) {
          return new FragmentSurveyQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_question is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTELEVOTINGQUESTIONSTEP1: {
        if ("layout/fragment_televoting_question_step1_0".equals(tag)) {
          return new FragmentTelevotingQuestionStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_televoting_question_step1 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTELEVOTINGQUESTIONSTEP2: {
        if ("layout/fragment_televoting_question_step2_0".equals(tag)) {
          return new FragmentTelevotingQuestionStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_televoting_question_step2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOOLBAR: {
        if ("layout/fragment_toolbar_0".equals(tag)) {
          return new FragmentToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERDATA: {
        if ("layout/fragment_user_data_0".equals(tag)) {
          return new FragmentUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERDATAPENDING: {
        if ("layout/fragment_user_data_pending_0".equals(tag)) {
          return new FragmentUserDataPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_data_pending is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWALKTHROUGH: {
        if ("layout/fragment_walkthrough_0".equals(tag)) {
          return new FragmentWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTZOOMABLEIMAGE: {
        if ("layout/fragment_zoomable_image_0".equals(tag)) {
          return new FragmentZoomableImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zoomable_image is invalid. Received: " + tag);
      }
      case LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case LAYOUT_LOADINGDOTS: {
        if ("layout/loading_dots_0".equals(tag)) {
          return new LoadingDotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dots is invalid. Received: " + tag);
      }
      case LAYOUT_NODATA: {
        if ("layout/nodata_0".equals(tag)) {
          return new NodataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nodata is invalid. Received: " + tag);
      }
      case LAYOUT_RANKINGROW: {
        if ("layout/ranking_row_0".equals(tag)) {
          return new RankingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ranking_row is invalid. Received: " + tag);
      }
      case LAYOUT_RANKINGROWUSER: {
        if ("layout/ranking_row_user_0".equals(tag)) {
          return new RankingRowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ranking_row_user is invalid. Received: " + tag);
      }
      case LAYOUT_RATEITEM: {
        if ("layout/rate_item_0".equals(tag)) {
          return new RateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_item is invalid. Received: " + tag);
      }
      case LAYOUT_ROWATTENDEE: {
        if ("layout/row_attendee_0".equals(tag)) {
          return new RowAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attendee is invalid. Received: " + tag);
      }
      case LAYOUT_ROWATTENDEESESSION: {
        if ("layout/row_attendee_session_0".equals(tag)) {
          return new RowAttendeeSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attendee_session is invalid. Received: " + tag);
      }
      case LAYOUT_ROWATTENDEESMALL: {
        if ("layout/row_attendee_small_0".equals(tag)) {
          return new RowAttendeeSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attendee_small is invalid. Received: " + tag);
      }
      case LAYOUT_ROWCATEGORY: {
        if ("layout/row_category_0".equals(tag)) {
          return new RowCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_category is invalid. Received: " + tag);
      }
      case LAYOUT_ROWCHAT: {
        if ("layout/row_chat_0".equals(tag)) {
          return new RowChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ROWCHATNETWORKING: {
        if ("layout/row_chat_networking_0".equals(tag)) {
          return new RowChatNetworkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_networking is invalid. Received: " + tag);
      }
      case LAYOUT_ROWDOCUMENT: {
        if ("layout/row_document_0".equals(tag)) {
          return new RowDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_document is invalid. Received: " + tag);
      }
      case LAYOUT_ROWDOCUMENTSESSIONDETAIL: {
        if ("layout/row_document_sessiondetail_0".equals(tag)) {
          return new RowDocumentSessiondetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_document_sessiondetail is invalid. Received: " + tag);
      }
      case LAYOUT_ROWEVENT: {
        if ("layout/row_event_0".equals(tag)) {
          return new RowEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_event is invalid. Received: " + tag);
      }
      case LAYOUT_ROWEVENTDATE: {
        if ("layout/row_event_date_0".equals(tag)) {
          return new RowEventDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_event_date is invalid. Received: " + tag);
      }
      case LAYOUT_ROWEVENTSESSION: {
        if ("layout/row_event_session_0".equals(tag)) {
          return new RowEventSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_event_session is invalid. Received: " + tag);
      }
      case LAYOUT_ROWHELP: {
        if ("layout/row_help_0".equals(tag)) {
          return new RowHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
      }
      case LAYOUT_ROWQA: {
        if ("layout/row_qa_0".equals(tag)) {
          return new RowQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_qa is invalid. Received: " + tag);
      }
      // This is the last case of the second method, id 100.
      case LAYOUT_ROWQUESTIONFILTER: {
        if ("layout/row_question_filter_0".equals(tag)) {
          return new RowQuestionFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_question_filter is invalid. Received: " + tag);
      }
    }
    // Reached when internalId matches none of the cases for ids 51 to 100, and the null goes back
    // through getDataBinder unchanged.
    return null;
  }

  /**
   * Builds bindings for the six internal ids 101 to 106, the remainder after two full buckets of
   * 50. A new layout numbered up to 150 would also be routed here, since (150 - 1) / 50 = 2, so
   * its case belongs in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ROWSURVEYQUESTIONANSWER: {
        if ("layout/row_survey_question_answer_0".equals(tag)) {
          return new RowSurveyQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_survey_question_answer is invalid. Received: " + tag);
      }
      case LAYOUT_ROWTARGET: {
        if ("layout/row_target_0".equals(tag)) {
          return new RowTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_target is invalid. Received: " + tag);
      }
      case LAYOUT_ROWTELEVOTING: {
        if ("layout/row_televoting_0".equals(tag)) {
          return new RowTelevotingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_televoting is invalid. Received: " + tag);
      }
      case LAYOUT_ROWWALLPOST: {
        if ("layout/row_wall_post_0".equals(tag)) {
          return new RowWallPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_wall_post is invalid. Received: " + tag);
      }
      case LAYOUT_SESSIONCARD: {
        if ("layout/session_card_0".equals(tag)) {
          return new SessionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_card is invalid. Received: " + tag);
      }
      // Case for the highest id, 106. Its tag string is the one "layout/toolbar_0" key in
      // InnerLayoutIdLookup.
      case LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Only ids 101 to 106 have cases here. getDataBinder would send any id up to 150 to this
    // method, and such an id would return null.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The resource id becomes an internal id, the
   * view must carry a tag, and the work is delegated by bucket. For R.layout.activity_wall_camera
   * the lookup gives 57, and (57 - 1) / 50 = 1, so internalGetViewDataBinding1 runs and picks the
   * default or landscape binding from the tag. A layout missing from the table returns null before
   * the tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id it does not hold, which is why no layout uses
    // 0 as its internal id.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an unknown layout id returns null even when the
    // view has no tag.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to any variant, so the call fails
      // with a RuntimeException and does not return null. A tag with the wrong text fails later,
      // with IllegalArgumentException inside the switch methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into buckets of 50. Id 50 gives 49 / 50 = 0, id 51 gives 50 /
      // 50 = 1, and id 106 gives 105 / 50 = 2. Subtracting 1 first keeps id 50 in bucket 0, where
      // its case lives; plain id / 50 would send it to bucket 1.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Bucket 2 is the last one listed. A quotient of 3 or more would match no case and reach
        // the final return null, and the 106 current ids cannot produce such a quotient.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Returned for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for any bucket the
    // switch does not list.
    return null;
  }

  /**
   * Variant for a layout whose root is given as an array of views. A null or empty array gives
   * null at once. For a known layout it requires the first view to carry a tag, but no branch
   * builds a binding from an array, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, so views.length is never read on a null array. With length 0
    // there is no views[0] to read, so both cases return before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, where 0 again means the layout is not in this
    // mapper's table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first element's tag is checked, and the tags on any other views in the array are
      // never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/row_chat_0" to its R.layout id. The first
   * read of InnerLayoutIdLookup.sKeys here loads that holder class and fills its map, so the
   * 107-entry table is built only when this method is first called with a non-null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a call with null never forces the holder
    // class to load.
    if (tag == null) {
      return 0;
    }
    // Both "layout/activity_wall_camera_0" and "layout-land/activity_wall_camera_0" come back as
    // R.layout.activity_wall_camera. The landscape variant is told apart only later, by the tag
    // check in internalGetViewDataBinding1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes HashMap.get return null. The conditional turns that into 0;
    // auto-unboxing the null directly into the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. The table holds only id 0, named
   * "_all", so every other id returns null from SparseArray.get, and callers receive that null as
   * is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that go alongside this one: one from the androidx data binding base
   * adapters package and two from the packages named in the adds below. Each call builds a new
   * list with new mapper instances, and the initial capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mappers appear in the returned list in the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alletia.sbaseobjects.DataBinderMapperImpl());
    result.add(new com.alletia.spushnotifications.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built the first time sKeys is read, under Java's
   * class-initialisation rules, and not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2 leaves room beyond the single entry placed in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only binding variable id with a name. convertBrIdToString returns "_all" for
      // it and null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map that getLayoutId reads. Like InnerBrLookup, it is filled
   * when sKeys is first read, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 107 keys go in: one tag for each of the 106 layouts plus the landscape tag of
     * activity_wall_camera. The requested capacity equals that count, but with HashMap's default
     * load factor of 0.75 the table still resizes once while the block fills. That affects only
     * speed, not the results of lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Keys must match, character for character, the tag strings tested in the switch methods.
      // getLayoutId reads them here while getDataBinder compares them there, so renaming a tag on
      // only one side makes the two lookups disagree.
      sKeys.put("layout/activity_attendee_profile_0", R.layout.activity_attendee_profile);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_conditions_0", R.layout.activity_conditions);
      sKeys.put("layout/activity_documents_0", R.layout.activity_documents);
      sKeys.put("layout/activity_event_attendee_list_0", R.layout.activity_event_attendee_list);
      sKeys.put("layout/activity_event_localitzacions_0", R.layout.activity_event_localitzacions);
      sKeys.put("layout/activity_event_session_detail_0", R.layout.activity_event_session_detail);
      sKeys.put("layout/activity_event_session_list_0", R.layout.activity_event_session_list);
      sKeys.put("layout/activity_event_session_search_0", R.layout.activity_event_session_search);
      sKeys.put("layout/activity_event_sessions_categories_0", R.layout.activity_event_sessions_categories);
      sKeys.put("layout/activity_event_speaker_list_0", R.layout.activity_event_speaker_list);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_help_chat_0", R.layout.activity_help_chat);
      sKeys.put("layout/activity_help_us_0", R.layout.activity_help_us);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_logging_in_0", R.layout.activity_logging_in);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_manager_projector_info_0", R.layout.activity_manager_projector_info);
      sKeys.put("layout/activity_manager_televoting_list_0", R.layout.activity_manager_televoting_list);
      sKeys.put("layout/activity_manager_televoting_questions_0", R.layout.activity_manager_televoting_questions);
      sKeys.put("layout/activity_manager_televoting_ranking_0", R.layout.activity_manager_televoting_ranking);
      sKeys.put("layout/activity_manager_televoting_result_0", R.layout.activity_manager_televoting_result);
      sKeys.put("layout/activity_manager_wait_for_contestants_0", R.layout.activity_manager_wait_for_contestants);
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_more_info_0", R.layout.activity_more_info);
      sKeys.put("layout/activity_nickname_0", R.layout.activity_nickname);
      sKeys.put("layout/activity_participate_main_0", R.layout.activity_participate_main);
      sKeys.put("layout/activity_pincode_0", R.layout.activity_pincode);
      sKeys.put("layout/activity_privacy_config_0", R.layout.activity_privacy_config);
      sKeys.put("layout/activity_promotional_info_0", R.layout.activity_promotional_info);
      sKeys.put("layout/activity_push_document_0", R.layout.activity_push_document);
      sKeys.put("layout/activity_qa_list_0", R.layout.activity_qa_list);
      sKeys.put("layout/activity_qa_questionanswer_0", R.layout.activity_qa_questionanswer);
      sKeys.put("layout/activity_qa_questiondetail_0", R.layout.activity_qa_questiondetail);
      sKeys.put("layout/activity_qa_questionreject_0", R.layout.activity_qa_questionreject);
      sKeys.put("layout/activity_qafilter_0", R.layout.activity_qafilter);
      sKeys.put("layout/activity_qanew_question_0", R.layout.activity_qanew_question);
      sKeys.put("layout/activity_qatarget_0", R.layout.activity_qatarget);
      sKeys.put("layout/activity_qr_0", R.layout.activity_qr);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_survey_0", R.layout.activity_survey);
      sKeys.put("layout/activity_survey_feedback_0", R.layout.activity_survey_feedback);
      sKeys.put("layout/activity_survey_finish_0", R.layout.activity_survey_finish);
      sKeys.put("layout/activity_survey_question_list_0", R.layout.activity_survey_question_list);
      sKeys.put("layout/activity_televoting_answer_result_0", R.layout.activity_televoting_answer_result);
      sKeys.put("layout/activity_televoting_ranking_0", R.layout.activity_televoting_ranking);
      sKeys.put("layout/activity_televoting_register_0", R.layout.activity_televoting_register);
      sKeys.put("layout/activity_televoting_result_0", R.layout.activity_televoting_result);
      sKeys.put("layout/activity_televoting_show_question_0", R.layout.activity_televoting_show_question);
      sKeys.put("layout/activity_televoting_wait_for_assistants_0", R.layout.activity_televoting_wait_for_assistants);
      sKeys.put("layout/activity_televoting_wait_for_question_0", R.layout.activity_televoting_wait_for_question);
      sKeys.put("layout/activity_televoting_wait_for_result_0", R.layout.activity_televoting_wait_for_result);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/activity_walktrough_0", R.layout.activity_walktrough);
      // Two keys share one value here: the default and landscape tags of activity_wall_camera both
      // map to the same resource id.
      sKeys.put("layout/activity_wall_camera_0", R.layout.activity_wall_camera);
      sKeys.put("layout-land/activity_wall_camera_0", R.layout.activity_wall_camera);
      sKeys.put("layout/activity_wall_list_0", R.layout.activity_wall_list);
      sKeys.put("layout/activity_wall_post_0", R.layout.activity_wall_post);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/category_0", R.layout.category);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/deletechat_dialog_0", R.layout.deletechat_dialog);
      sKeys.put("layout/error_0", R.layout.error);
      sKeys.put("layout/fragment_assistants_help_0", R.layout.fragment_assistants_help);
      sKeys.put("layout/fragment_current_event_0", R.layout.fragment_current_event);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_help_us_0", R.layout.fragment_help_us);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_my_events_0", R.layout.fragment_my_events);
      sKeys.put("layout/fragment_networking_0", R.layout.fragment_networking);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_survey_question_0", R.layout.fragment_survey_question);
      sKeys.put("layout/fragment_televoting_question_step1_0", R.layout.fragment_televoting_question_step1);
      sKeys.put("layout/fragment_televoting_question_step2_0", R.layout.fragment_televoting_question_step2);
      sKeys.put("layout/fragment_toolbar_0", R.layout.fragment_toolbar);
      sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
      sKeys.put("layout/fragment_user_data_pending_0", R.layout.fragment_user_data_pending);
      sKeys.put("layout/fragment_walkthrough_0", R.layout.fragment_walkthrough);
      sKeys.put("layout/fragment_zoomable_image_0", R.layout.fragment_zoomable_image);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/loading_dots_0", R.layout.loading_dots);
      sKeys.put("layout/nodata_0", R.layout.nodata);
      sKeys.put("layout/ranking_row_0", R.layout.ranking_row);
      sKeys.put("layout/ranking_row_user_0", R.layout.ranking_row_user);
      sKeys.put("layout/rate_item_0", R.layout.rate_item);
      sKeys.put("layout/row_attendee_0", R.layout.row_attendee);
      sKeys.put("layout/row_attendee_session_0", R.layout.row_attendee_session);
      sKeys.put("layout/row_attendee_small_0", R.layout.row_attendee_small);
      sKeys.put("layout/row_category_0", R.layout.row_category);
      sKeys.put("layout/row_chat_0", R.layout.row_chat);
      sKeys.put("layout/row_chat_networking_0", R.layout.row_chat_networking);
      sKeys.put("layout/row_document_0", R.layout.row_document);
      sKeys.put("layout/row_document_sessiondetail_0", R.layout.row_document_sessiondetail);
      sKeys.put("layout/row_event_0", R.layout.row_event);
      sKeys.put("layout/row_event_date_0", R.layout.row_event_date);
      sKeys.put("layout/row_event_session_0", R.layout.row_event_session);
      sKeys.put("layout/row_help_0", R.layout.row_help);
      sKeys.put("layout/row_qa_0", R.layout.row_qa);
      sKeys.put("layout/row_question_filter_0", R.layout.row_question_filter);
      sKeys.put("layout/row_survey_question_answer_0", R.layout.row_survey_question_answer);
      sKeys.put("layout/row_target_0", R.layout.row_target);
      sKeys.put("layout/row_televoting_0", R.layout.row_televoting);
      sKeys.put("layout/row_wall_post_0", R.layout.row_wall_post);
      sKeys.put("layout/session_card_0", R.layout.session_card);
      // This is the last entry. The map then holds 107 distinct keys, so no put overwrites an
      // earlier one.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
