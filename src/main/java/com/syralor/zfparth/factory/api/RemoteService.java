/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Every method returns an RxJava
 * Observable that wraps a BaseResponse around the typed payload. Retrofit generates the
 * implementation at runtime. Calling a method only describes the request; the network call runs
 * when the Observable is subscribed. Arguments reach the server in three ways: @Body objects
 * serialized by the configured converter, single @Query values, and @QueryMap maps whose entries
 * each become one query parameter. Nothing here keeps state, so callers choose threading and error
 * handling on each returned stream.
 */
package com.syralor.zfparth.factory.api;

import com.syralor.zfparth.factory.model.api.AlbumUpload;
import com.syralor.zfparth.factory.model.api.InfoApi;
import com.syralor.zfparth.factory.model.api.NotesClassApi;
import com.syralor.zfparth.factory.model.api.RedstarApi;
import com.syralor.zfparth.factory.model.api.RegisteredUpload;
import com.syralor.zfparth.factory.model.api.ReportUpload;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.UserPhoto;
import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.model.api.account.EditpasswordApi;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.api.lke.LikeApi;
import com.syralor.zfparth.factory.model.api.org.BirthdayApi;
import com.syralor.zfparth.factory.model.api.org.OrgActivityApi;
import com.syralor.zfparth.factory.model.api.org.OrgMeetInfo;
import com.syralor.zfparth.factory.model.api.org.OrgNotes;
import com.syralor.zfparth.factory.model.api.org.PublishMeetApi;
import com.syralor.zfparth.factory.model.api.study.Answer;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.model.api.study.QueryApi;
import com.syralor.zfparth.factory.model.api.study.StudyLog;
import com.syralor.zfparth.factory.model.api.study.SubscribeBean;
import com.syralor.zfparth.factory.model.api.study.TestInfo;
import com.syralor.zfparth.factory.model.api.table.NactionBean;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.AnswerBean;
import com.syralor.zfparth.factory.model.db.AnswerInfoBean;
import com.syralor.zfparth.factory.model.db.AnswerSuccessResult;
import com.syralor.zfparth.factory.model.db.AnswerTextBean;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.model.db.BadgeResultBean;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.BirthdayInfoBean;
import com.syralor.zfparth.factory.model.db.BirthdayOtherInfoBean;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.CountIndexBean;
import com.syralor.zfparth.factory.model.db.CountMeetingBean;
import com.syralor.zfparth.factory.model.db.CountNumberBean;
import com.syralor.zfparth.factory.model.db.DetailsUpload;
import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.factory.model.db.HomeResultInfo;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.MeetReportBean;
import com.syralor.zfparth.factory.model.db.MeetReportInfoBean;
import com.syralor.zfparth.factory.model.db.MeetingInfoBean;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.model.db.NotesResultBean;
import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.model.db.OneselfInfo;
import com.syralor.zfparth.factory.model.db.OrgActivityInfoBean;
import com.syralor.zfparth.factory.model.db.OrgBirthdayBean;
import com.syralor.zfparth.factory.model.db.OrgInfoBean;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.model.db.OrgMeetPublishInfoBean;
import com.syralor.zfparth.factory.model.db.OrgNotesInfoBean;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.model.db.OrgPartyResultBean;
import com.syralor.zfparth.factory.model.db.OrgResultBean;
import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.model.db.PartyCosBean;
import com.syralor.zfparth.factory.model.db.PartyListBean;
import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.factory.model.db.PossyBean;
import com.syralor.zfparth.factory.model.db.PublicizeResultBean;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.model.db.RedRecord;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.model.db.StudyClassBean;
import com.syralor.zfparth.factory.model.db.StudyDataBean;
import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.model.db.UserGrade;
import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.model.db.WorkBean;
import com.syralor.zfparth.factory.net.BaseResponse;
import com.syralor.zfparth.factory.net.Learn;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths written with a leading slash resolve against the host root of the base URL and drop any
 * path the base URL carries. The few written without one resolve relative to the base URL's own
 * path.
 */
public interface RemoteService {

    /*  登录  */

    @POST(" /app/Login/index")
    Observable<BaseResponse<User>> login(@Body LoginApi loginApi);

    /*  编辑信息  */

    @POST("/app/login/editphoto")
    Observable<BaseResponse<User>> editphoto(
            @Body UserPhoto image);

    /**
     * Shares the BaseResponse<User> reply type with login, register and the SMS calls. One wrapper
     * parse therefore serves the whole account block.
     */
    @POST("/app/login/editpassword")
    Observable<BaseResponse<User>> editpassword(
            @Body EditpasswordApi editpasswor
    );

    @POST("/app/Registered/register")
    Observable<BaseResponse<User>> register(
            @Body RegisterApi registerApi);

    /**
     * The entire LoginApi object that login sends is the request body here too. checkMsg below
     * takes the same type, so one object can be built for both sending and checking the code.
     */
    @POST("/index/index/sendMsg")
    Observable<BaseResponse<User>> sendMsg(
            @Body LoginApi loginApi
    );

    /**
     * Same body type as sendMsg, posted to a different path. Only the server-side handling differs
     * between the two.
     */
    @POST("/index/index/checkMsg")
    Observable<BaseResponse<User>> checkMsg(
            @Body LoginApi loginApi
    );

    /**
     * Reuses the RegisterApi body type from register, so any field change to that class affects
     * both registration and reset.
     */
    @POST("/app/Login/reset")
    Observable<BaseResponse<User>> resetPassword(
            @Body RegisterApi api);

    /**
     * Sits under the /ydj prefix rather than /app. The RegisteredUpload body carries the whole
     * application.
     */
    @POST(" /ydj/registered/organization_apply")
    Observable<BaseResponse<User>> organizationApply(
            @Body RegisteredUpload upload
    );

    /**
     * Both arguments travel in the query string. With Retrofit a null argument drops that
     * parameter entirely instead of sending it empty.
     */
    @GET("/ydj/Registered/invitation_code")
    Observable<BaseResponse<User>> invitationCode(
            @Query("invitation_code") String code,
            @Query("phone") String phone
    );

    /*当前夯实的首页*/
    @POST("/app/NewCustom/album_like")
    Observable<BaseResponse<User>> like(
            @Body LikeApi api
    );

    /* 自主学习  */

    @GET("/applets/StudyInfo/video_info")
    Observable<BaseResponse<StudyTypeInfoBean>> videoInfo(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same map-driven query as videoInfo. Only the path differs, and the reply parses into the
     * same StudyTypeInfoBean.
     */
    @GET("/applets/StudyInfo/audio_info")
    Observable<BaseResponse<StudyTypeInfoBean>> audioInfo(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same calling pattern as videoInfo, but the reply parses into StudySpecialBean instead of
     * StudyTypeInfoBean.
     */
    @GET("/applets/StudyInfo/special_info")
    Observable<BaseResponse<StudySpecialBean>> specialInfo(
            @QueryMap Map<String, Object> map
    );

    //答案列表
    @POST("/applets/Test/test_list")
    Observable<BaseResponse<AnswerBean>> testList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Sent as a GET, so every map entry is encoded into the URL and the request has no body.
     */
    @GET("/app/Organization/send_blessing")
    Observable<BaseResponse<BirthdayOtherInfoBean>> sendBlessing(
            @QueryMap Map<String, Object> map
    );


    /**
     * Map-driven GET; the caller supplies every query key, since none are fixed here.
     */
    @GET("/app/Organization/self_birthday")
    Observable<BaseResponse<BirthdayInfoBean>> selfBirthday(
            @QueryMap Map<String, Object> map);

    /**
     * Another map-driven GET. Its keys come entirely from the caller.
     */
    @GET("/app/Organization/funding_guarantee")
    Observable<BaseResponse<GuaranteeBean>> fundingGuarantee(
            @QueryMap Map<String, Object> map
    );


    /**
     * The payload is a bare List<ApplyBean> with no paging wrapper. Paging, if any, is controlled
     * only by the keys the caller places in the map.
     */
    @GET("/app/Organization/activity_list")
    Observable<BaseResponse<List<ApplyBean>>> activityList(
            @QueryMap Map<String, Object> map
    );

    /**
     * The payload is left as Object, so nothing typed comes back. Callers act on the BaseResponse
     * wrapper alone.
     */
    @POST("/app/Organization/join_activity")
    Observable<BaseResponse<Object>> joinActivity(
            @Body OrgActivityApi api
    );

    /**
     * Detail for one activity; the identifying keys go in the map.
     */
    @GET("/app/Organization/activity_info")
    Observable<BaseResponse<OrgActivityInfoBean>> activityInfo(
            @QueryMap Map<String, Object> map
    );

    /**
     * The query key is spelled org_ID, unlike the org_id most calls here use. The server sees
     * exactly this spelling, as it does for partyList.
     */
    @GET("/app/Party/index")
    Observable<BaseResponse<PartyListBean>> getPartyList(
            @Query("org_ID") String org_ID);

    /**
     * Map-driven list whose reply is a single OrgBirthdayBean rather than a list.
     */
    @GET("/app/Organization/birthday_list")
    Observable<BaseResponse<OrgBirthdayBean>> birthdayList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts a BirthdayApi body. As with other Object payloads, only the wrapper is meaningful to
     * the caller.
     */
    @POST("/app/Organization/birthday_blessing")
    Observable<BaseResponse<Object>> birthdayBlessing(
            @Body BirthdayApi api
    );





    //热度排行
    @GET("/applets/index/hot_list")
    Observable<BaseResponse<ArrayList<HotBean>>> hotlist(
            @QueryMap Map<String, Object> map);

    //视频
    @GET("/applets/Study/video_list")
    Observable<BaseResponse<ArrayList<HotBean>>> videoList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same shape as videoList. The hot, video, audio and special lists all share
     * ArrayList<HotBean>, so one item type serves all four.
     */
    @GET("/applets/Study/audio_list")
    Observable<BaseResponse<ArrayList<HotBean>>> audioList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Fourth list sharing the HotBean item type; only the path differs.
     */
    @GET("/applets/Study/special_list")
    Observable<BaseResponse<ArrayList<HotBean>>> specialList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Map-driven GET returning a PublicizeResultBean.
     */
    @GET("/app/My/recommend_page")
    Observable<BaseResponse<PublicizeResultBean>> recommendPage(
            @QueryMap Map<String, Object> map
    );

    /**
     * Map-driven GET returning a PlanBean.
     */
    @GET("/applets/StudyPlay/new_task")
    Observable<BaseResponse<PlanBean>> newTask(
            @QueryMap Map<String, Object> map);

    /**
     * The top level takes uid and org_id as fixed parameters. The second level, below, takes a
     * map, so its keys are chosen by the caller.
     */
    @GET("/app/My/class_list")
    Observable<BaseResponse<List<ClassBean>>> getTopClass(
            @Query("uid") String uid,
            @Query("org_id") String org_id
    );

    /**
     * Returns the same ClassBean type as the top level, so both levels can be shown by the same
     * item model.
     */
    @GET("/app/My/second_class")
    Observable<BaseResponse<List<ClassBean>>> getSecondClass(
            @QueryMap Map<String, Object> map);


    /**
     * Map-driven GET returning ArrayList<BannerBean>.
     */
    @GET("/app/My/add_list")
    Observable<BaseResponse<ArrayList<BannerBean>>> addList(
            @QueryMap Map<String, Object> map);


    /**
     * Search results come back as an untyped Object, so the caller must inspect the structure
     * itself.
     */
    @GET("/app/My/global_search")
    Observable<BaseResponse<Object>> globalSearch(
            @QueryMap Map<String, Object> map);

    /**
     * Takes no parameters; the reply is a plain list of strings.
     */
    @GET("/applets/My/hot_words")
    Observable<BaseResponse<List<String>>> hotWords();


    /**
     * Takes the same NotesApi body as addNote. The reply is typed as a list of strings.
     */
    @POST("/applets/My/note_like")
    Observable<BaseResponse<List<String>>> likeNotes(
            @Body NotesApi api
    );

    /**
     * A POST with a body, yet it returns class lists like the GET-based class calls do.
     */
    @POST("/app/workplan/index_class")
    Observable<BaseResponse<List<ClassBean>>> getNotesClassList(
            @Body NotesClassApi api
    );

    /**
     * Same body type as likeNotes, posted to a different path.
     */
    @POST("/applets/My/add_note")
    Observable<BaseResponse<List<String>>> addNote(
            @Body NotesApi api
    );

    /**
     * Shares NotesResultBean with orgNoteList, so personal and organization notes parse
     * identically.
     */
    @GET("/applets/My/my_note_list")
    Observable<BaseResponse<NotesResultBean>> myNoteList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same reply type as myNoteList; only the path and the caller's map keys differ.
     */
    @GET("/applets/My/org_note_list")
    Observable<BaseResponse<NotesResultBean>> orgNoteList(
            @QueryMap Map<String, Object> map
    );


    /**
     * A POST with no body. Its single argument is sent in the query string under the key uid.
     */
    @POST("/applets/My/medal_list")
    Observable<BaseResponse<BadgeResultBean>> medalList(
            @Query("uid") String token
    );

    /**
     * Meeting detail looked up by meeting_id.
     */
    @GET("/app/meeting/meetinginfo")
    Observable<BaseResponse<MeetingInfoBean>> meetInfo(
            @Query("meeting_id") String meeting_id);

    /**
     * Map-driven album detail returning one AlbumBean.
     */
    @GET("/app/NewCustom/photo_info")
    Observable<BaseResponse<AlbumBean>> pulAlbumInfo(@QueryMap Map<String, Object> map);

    /**
     * Map-driven video detail returning one VideoListBean.
     */
    @GET("/app/NewCustom/video_info")
    Observable<BaseResponse<VideoListBean>> pulVideoInfo(@QueryMap Map<String, Object> map);


    /**
     * Map-driven list of RedStarBean.
     */
    @GET("/app/redstar/index")
    Observable<BaseResponse<List<RedStarBean>>> redstar(
            @QueryMap Map<String, Object> map
    );

    /**
     * Takes no parameters and sits under the /ydj prefix like organizationApply.
     */
    @GET("/ydj/Registered/get_mz")
    Observable<BaseResponse<List<NactionBean>>> getNactionBean();


    /**
     * Organization list looked up by org_id.
     */
    @GET("/app/Registered/get_org")
    Observable<BaseResponse<List<OrgClassBean>>> getOrg(
            @Query("org_id") String org_id
    );

    /**
     * Detail lookup needing both id and uid. A null for either omits that key from the URL.
     */
    @GET("/app/redstar/details")
    Observable<BaseResponse<RedStarBean>> redInfo(
            @Query("id") String id,
            @Query("uid") String uid
    );

    /**
     * Meeting classes looked up by uid only.
     */
    @GET("/app/meeting/get_meeting")
    Observable<BaseResponse<List<ClassBean>>> getMeeting(@Query("uid") String uid);

    /**
     * Posts a RedstarApi body; the reply payload is an untyped Object.
     */
    @POST("/app/redstar/create")
    Observable<BaseResponse<Object>> createRed(
            @Body RedstarApi api
    );

    /**
     * No leading slash, so this path is appended to the base URL's own path instead of replacing
     * it.
     */
    @GET("app/redstar/red_class")
    Observable<BaseResponse<List<ClassBean>>> getRedClassList(
            @Query("uid") String uid,
            @Query("org_id") String org_id
    );

    /**
     * Returns a RedRecord for the given uid.
     */
    @GET("/app/redstar/draft")
    Observable<BaseResponse<RedRecord>> draft(
            @Query("uid") String uid
    );

    /**
     * Shares the HotBean item type with the study lists.
     */
    @GET("/applets/My/subscribe_list")
    Observable<BaseResponse<ArrayList<HotBean>>> subscribeList(@QueryMap Map<String, Object> map);

    /**
     * Also relative to the base URL's path, because it has no leading slash.
     */
    @GET("app/NewCustom/photo_class")
    Observable<BaseResponse<List<ClassBean>>> getPhotoClass(
            @Query("org_id") String org_id
    );

    /**
     * Album list paired with videoHeadList below. Both are map-driven and return ArrayLists.
     */
    @GET("/app/NewCustom/photo_list")
    Observable<BaseResponse<ArrayList<AlbumBean>>> photoHeadList(
            @QueryMap Map<String, Object> map);

    /**
     * Video counterpart of photoHeadList, returning ArrayList<VideoListBean>.
     */
    @GET("/app/NewCustom/video_list")
    Observable<BaseResponse<ArrayList<VideoListBean>>> videoHeadList(
            @QueryMap Map<String, Object> map);

    /**
     * Posts the AlbumUpload object as the body; the reply payload is untyped.
     */
    @POST("/app/NewCustom/add_album")
    Observable<BaseResponse<Object>> addAlbum(
            @Body AlbumUpload album
    );

    /**
     * Posts the VideoUpload object as the body; the reply payload is untyped.
     */
    @POST("/app/NewCustom/add_video")
    Observable<BaseResponse<Object>> addVideo(
            @Body VideoUpload video
    );

    /**
     * Unlike getPhotoClass, this takes a map instead of a single org_id.
     */
    @GET("/app/NewCustom/video_class")
    Observable<BaseResponse<List<ClassBean>>> getVideoClass(
            @QueryMap Map<String, Object> map
    );

    /**
     * Organization detail by org_id.
     */
    @GET("/app/my/org_info")
    Observable<BaseResponse<OrgInfoBean>> getOrgInfo(
            @Query("org_id") String org_id
    );



    /**
     * Unlike photoHeadList, this returns a List keyed only by org_id.
     */
    @GET("/app/my/head_album")
    Observable<BaseResponse<List<AlbumBean>>> headAlbum(
            @Query("org_id") String org_id);

    /**
     * Video counterpart of headAlbum.
     */
    @GET("/app/my/head_video")
    Observable<BaseResponse<List<VideoListBean>>> headVideo(
            @Query("org_id") String org_id
    );

    /**
     * Map-driven list of OrgNotesInfoBean.
     */
    @GET("/app/my/info_list")
    Observable<BaseResponse<List<OrgNotesInfoBean>>> getOrgNotesInfoList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts an OrgNotes body and gets an OrgResultNotesBean back.
     */
    @POST("/app/workplan/index_app")
    Observable<BaseResponse<OrgResultNotesBean>> orgNotes(
            @Body OrgNotes orgNotes
    );


    /**
     * Map-driven list of PossyBean.
     */
    @GET("/app/position/index")
    Observable<BaseResponse<List<PossyBean>>> orgPossyList(
            @QueryMap Map<String, Object> map
    );

    /**
     * One of five detail calls parsed into OrgPartBean; the others are getInfromInfo,
     * getWorkplanInfo, getConstructionInfo and orgSystemInfo. A change to that model affects all
     * five.
     */
    @GET("/app/moral/info")
    Observable<BaseResponse<OrgPartBean>> getMoralInfo(
            @Query("id") String id);

    /**
     * Map-driven GET returning a MoralBean.
     */
    @GET("/app/moral/index")
    Observable<BaseResponse<MoralBean>> partIndex(
            @QueryMap Map<String, Object> map);

    /**
     * A POST whose parameters go in the query string via the map rather than in a body.
     */
    @POST("/app/Organization/new_index")
    Observable<BaseResponse<OrgResultBean>> orgIndex(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts the PublishMeetApi body; the reply payload is untyped.
     */
    @POST("/app/meeting/issue")
    Observable<BaseResponse<Object>> issue(
            @Body PublishMeetApi api
    );


    /**
     * Map-driven meeting list returning an OrgMeetBean.
     */
    @GET("/app/meeting/index")
    Observable<BaseResponse<OrgMeetBean>> orgMeetList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Needs both id and uid, whereas getWorkplanInfo below needs only id. Both parse into
     * OrgPartBean.
     */
    @GET("/app/workplan/infrom_info")
    Observable<BaseResponse<OrgPartBean>> getInfromInfo(
            @Query("id") String id,
            @Query("uid") String uid
    );

    /**
     * Workplan detail by id alone.
     */
    @GET("/app/workplan/info")
    Observable<BaseResponse<OrgPartBean>> getWorkplanInfo(
            @Query("id") String id
    );

    /**
     * Map-driven list of WorkBean.
     */
    @GET("/app/workplan/index")
    Observable<BaseResponse<List<WorkBean>>> workPlan(
            @QueryMap Map<String, Object> map
    );

    /**
     * Reuses the LikeApi body type from like.
     */
    @POST("/app/position/position_like")
    Observable<BaseResponse<Object>> possyLike(
            @Body LikeApi api);

    /**
     * Map-driven list of MeetReportBean.
     */
    @GET("/app/meeting/minutes")
    Observable<BaseResponse<List<MeetReportBean>>> orgReportList(
            @QueryMap Map<String, Object> map

    );

    /**
     * Same path and parameter as getMinutesInfo, but parsed into MeetReportInfoBean. The one
     * endpoint is read through two different models.
     */
    @GET("/app/meeting/minutes_info")
    Observable<BaseResponse<MeetReportInfoBean>> orgReportInfo(
            @Query("meeting_id") String meetingId
    );

    /**
     * OrgMeetInfo is both the request body and the reply payload.
     */
    @POST("/app/meeting/minutes_stutas")
    Observable<BaseResponse<OrgMeetInfo>> changeStutas(
            @Body OrgMeetInfo meetRepor
    );

    /**
     * Same path and parameter as oneselfInfo, parsed here into OrgPartBean and there into
     * OneselfInfo.
     */
    @GET("/app/Construction/info")
    Observable<BaseResponse<OrgPartBean>> getConstructionInfo(
            @Query("id") String id);

    /**
     * Map-driven list of NewsBean.
     */
    @GET("/app/NewCustom/new_list")
    Observable<BaseResponse<List<NewsBean>>> newList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Classes looked up by uid.
     */
    @GET("/app/Construction/class_index")
    Observable<BaseResponse<List<ClassBean>>> oneselfClassList(
            @Query("uid") String uid
    );

    /**
     * Map-driven list of OneselfBean.
     */
    @GET("/app/Construction/index")
    Observable<BaseResponse<List<OneselfBean>>> oneselfList(
            @QueryMap Map<String, Object> map
    );

    /**
     * System detail by id, parsed into the shared OrgPartBean.
     */
    @GET("/app/system/info")
    Observable<BaseResponse<OrgPartBean>> orgSystemInfo(
            @Query("id") String id);

    /**
     * Map-driven list of SystemBean.
     */
    @GET("/app/system/index")
    Observable<BaseResponse<List<SystemBean>>> orgSystemList(
            @QueryMap Map<String, Object> map
    );

    /**
     * System classes looked up by uid.
     */
    @GET("/app/system/class_index")
    Observable<BaseResponse<List<ClassBean>>> orgSystemClassList(
            @Query("uid") String uid
    );

    /**
     * Three separate query parameters. Any null among them is left out of the URL instead of sent
     * empty.
     */
    @GET("/app/NewCustom/new_info")
    Observable<BaseResponse<NewsBean>> newsInfo(
            @Query("id") String id,
            @Query("type") String type,
            @Query("uid") String uid
    );

    /**
     * Same endpoint as getConstructionInfo, read as OneselfInfo.
     */
    @GET("/app/Construction/info")
    Observable<BaseResponse<OneselfInfo>> oneselfInfo(
            @Query("id") String id
    );

    /**
     * Meeting classes looked up by org_id.
     */
    @GET("/app/meeting/meetingclass")
    Observable<BaseResponse<List<ClassBean>>> getMeetClassList(
            @Query("org_id") String org_id
    );

    /**
     * Same endpoint as orgReportInfo, read here as OrgMeetPublishInfoBean.
     */
    @GET("/app/meeting/minutes_info")
    Observable<BaseResponse<OrgMeetPublishInfoBean>> getMinutesInfo(
            @Query("meeting_id") String meetingId);

    /**
     * Posts an InfoApi body; the reply payload is untyped.
     */
    @POST("/app/my/see_info")
    Observable<BaseResponse<Object>> seeInfo(@Body InfoApi api);

    /**
     * Uses the org_ID key spelling, like getPartyList.
     */
    @GET("/app/Party/party_list")
    Observable<BaseResponse<List<OrgSearchInfoBean>>> partyList(
            @Query("org_ID") String org_ID);

    /**
     * VR list looked up by uid.
     */
    @GET("/app/vr/index")
    Observable<BaseResponse<List<VRBean>>> getVrIndex(
            @Query("uid") String uid
    );

    /**
     * Looked up by phone rather than uid.
     */
    @GET("/app/my/total_integral")
    Observable<BaseResponse<UserGrade>> totalIntegral(
            @Query("phone") String phone
    );

    /**
     * Map-driven GET returning an IntegralBean.
     */
    @GET("/applets/StudyPlay/study_rank")
    Observable<BaseResponse<IntegralBean>> studyRank(
            @QueryMap Map<String, Object> map
    );

    /**
     * Map-driven GET returning a CountNumberBean.
     */
    @GET("/app/my/study_time_rank")
    Observable<BaseResponse<CountNumberBean>> studyTimeRank(
            @QueryMap Map<String, Object> map
    );

    /**
     * The Java argument is named org_id, but it is sent under the key organization_id.
     */
    @GET("/app/DataVisualization/index")
    Observable<BaseResponse<CountIndexBean>> countIndex(
            @Query("organization_id") String org_id
    );

    /**
     * Map-driven meeting statistics returning a CountMeetingBean.
     */
    @GET("/app/DataVisualization/meeting")
    Observable<BaseResponse<CountMeetingBean>> countMeet(
            @QueryMap Map<String, Object> map
    );

    /**
     * Map-driven party cost statistics returning a PartyCosBean.
     */
    @GET("/app/DataVisualization/party_cost")
    Observable<BaseResponse<PartyCosBean>> partyCos(
            @QueryMap Map<String, Object> map
    );

    /**
     * The reverse of countIndex: the argument named organization_id is sent under the key org_id.
     */
    @GET("/app/Party/search")
    Observable<BaseResponse<OrgPartyResultBean>> getPartySearchList(
            @Query("name") String name,
            @Query("org_id") String organization_id
    );

    /**
     * Returns a list of User records for one party_id.
     */
    @GET("/app/Party/party_info")
    Observable<BaseResponse<List<User>>> partyInfo(
            @Query("party_id") String party_id
    );

    /**
     * Posts the ReportUpload body and gets the created ReportBean back.
     */
    @POST("/app/report/create")
    Observable<BaseResponse<ReportBean>> createReport(
            @Body ReportUpload reportUpload
    );

    /**
     * Report classes looked up by org_id.
     */
    @GET("/app/report/report_class")
    Observable<BaseResponse<List<ClassBean>>> reportClass(
            @Query("org_id") String org_id
    );

    /**
     * Takes the same CollectionApi body as collection below; only the path chooses between
     * cancelling and adding.
     */
    @POST("/app/NewCustom/cancel_collection")
    Observable<BaseResponse<CollectionBean>> cancelCollection(
            @Body CollectionApi col
    );

    /**
     * Adds a collection with the same body type that cancelCollection uses.
     */
    @POST("/app/NewCustom/collection")
    Observable<BaseResponse<CollectionBean>> collection(
            @Body CollectionApi col
    );

    /**
     * Posts the DetailsUpload body; the reply payload is untyped.
     */
    @POST("/app/report/report_details")
    Observable<BaseResponse<Object>> reportDetails(
            @Body DetailsUpload detailsUpload
    );

    /**
     * Map-driven list of ReportBean.
     */
    @GET("/app/report/appshow")
    Observable<BaseResponse<ArrayList<ReportBean>>> reportList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Map-driven list of CollectionBean.
     */
    @GET("/app/My/collection_list")
    Observable<BaseResponse<ArrayList<CollectionBean>>> collectionList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Looked up by phone, like totalIntegral.
     */
    @GET("/applets/StudyPlay/study_plan_record")
    Observable<BaseResponse<StudyDataBean>> studyPlanRecord(
            @Query("phone") String phone
    );

    /**
     * Posts the Answer body; the reply is typed as a list of strings.
     */
    @POST("/applets/Test/start_question")
    Observable<BaseResponse<List<String>>> startQuestion(
            @Body Answer ans
    );



    /**
     * The body type Learn comes from the net package rather than the model packages.
     */
    @POST("/applets/StudyPlay/record_learn")
    Observable<BaseResponse<List<String>>> recordLearn(
            @Body Learn ans
    );

    /**
     * Overloaded with the POST testInfo below. Java picks the overload by argument type: a String
     * id selects this GET, and a TestInfo object selects the POST.
     */
    @GET("/applets/Test/test_info")
    Observable<BaseResponse<AnswerInfoBean>> testInfo(
            @Query("id") String id
    );

    /**
     * Shares the name testInfo with the GET above but hits a different path and returns a list.
     */
    @POST("/applets/TestInfo/info")
    Observable<BaseResponse<List<AnswerTextBean>>> testInfo(
            @Body TestInfo info);

    /**
     * Posts a QueryApi body and gets an AnswerSuccessResult back.
     */
    @POST("/applets/Test/answer_complete")
    Observable<BaseResponse<AnswerSuccessResult>> answerComplete(
            @Body QueryApi api
    );


    /**
     * Map-driven list of RankSelect.
     */
    @GET("/applets/TestInfo/exam_scene_list")
    Observable<BaseResponse<List<RankSelect>>> examSceneList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Another POST that carries its parameters in the query string, with no body.
     */
    @POST("/applets/TestInfo/rank_list")
    Observable<BaseResponse<RankBean>> rankList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts a SubscribeBean body; the reply is typed as a list of strings.
     */
    @POST("/applets/Study/course_subscribe")
    Observable<BaseResponse<List<String>>> courseSubscribe(
            @Body SubscribeBean bean
    );

    /**
     * Home page data looked up by org_id.
     */
    @GET("/app/NewCustom/extension_page")
    Observable<BaseResponse<HomeResultInfo>> getHomeInfo(
            @Query("org_id") String org_id
    );

    /**
     * Written without a leading slash, so it resolves relative to the base URL's path.
     */
    @GET("applets/CourseClass/course_class")
    Observable<BaseResponse<StudyClassBean>> studtClassList(
            @Query("org_id") String org_id
    );

    /**
     * Posts a StudyLog body; the reply is typed as a list of strings, like recordLearn.
     */
    @POST("/applets/StudyPlay/study_log")
    Observable<BaseResponse<List<String>>> studyLog(
            @Body StudyLog log
    );


}
