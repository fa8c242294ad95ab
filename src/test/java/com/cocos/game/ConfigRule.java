package com.cocos.game;

import org.junit.rules.ExternalResource;

/**
 * AppActivity's config is static and outlives a test: this keeps it for the test's time and puts it
 * back after. The server and check-ip settings point at this machine, where nothing listens on port 1.
 */
public class ConfigRule extends ExternalResource {
    private String csjAppId, csjVideoId, ksAppId, ksVideoId, server, checkIp;
    private boolean debug, send;

    @Override
    protected void before() {
        csjAppId = AppActivity.CSJAppID;
        csjVideoId = AppActivity.CSJVideoID;
        ksAppId = AppActivity.KSAppID;
        ksVideoId = AppActivity.KSVideoID;
        server = AppActivity.serverURL;
        checkIp = AppActivity.checkIpURL;
        debug = AppActivity.debugModel;
        send = AppActivity.sendADDataToServer;
        AppActivity.serverURL = "http://127.0.0.1:1";
        AppActivity.checkIpURL = "http://127.0.0.1:1/";
    }

    @Override
    protected void after() {
        AppActivity.CSJAppID = csjAppId;
        AppActivity.CSJVideoID = csjVideoId;
        AppActivity.KSAppID = ksAppId;
        AppActivity.KSVideoID = ksVideoId;
        AppActivity.serverURL = server;
        AppActivity.checkIpURL = checkIp;
        AppActivity.debugModel = debug;
        AppActivity.sendADDataToServer = send;
    }
}
