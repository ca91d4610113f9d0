/*
 * Route path strings, each built from a module prefix plus an activity name; for example, HOME +
 * "ServiceActivity" gives "/component_home/ServiceActivity". As interface fields they are
 * implicitly public static final. Both message routes use the MY prefix, and EXAM has no routes
 * yet.
 */
package com.cyvalor.traffichelp.common;

public interface ARouterHub {

    //APP
    String APP = "/app/";
    String MAIN_ACTIVITY = APP + "MainActivity";



    //我的模块
    String MY = "/component_my/";

    //首页模块
    String HOME = "/component_home/";
    String HOME_SERVICE_ACTIVITY = HOME + "ServiceActivity";


    //考试模块
    String EXAM = "/component_exam/";

    //学习模块
    String STUDY = "/component_study/";
    String STUDY_STUDYRECORD_FILE_ACTIVITY = STUDY + "MyStudyRecordFileActivity";
    //学习任务
    String STUDYTASK_ACTIVITY = STUDY + "StudyTaskActivity";


    //发现模块
    String FIND = "/component_find/";
    String FIND_HOTSPOTDETAILACTIVITY = FIND + "HotSpotDetailActivity";
    String FIND_TOPIC_DETAIL_ACTIVITY = FIND + "TopicDetailActivity";//评论详情

    //消息
    String MY_MESSAGE_ACTIVITY = MY + "MessageActivity";
    String MY_MESSAGE_SUB_ACTIVITY = MY + "MessageDetailsSubActivity";
    //全部订单
    String MY_ALLORDER_ACTIVITY = MY + "AllOrderActivity";

}
