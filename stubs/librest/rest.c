/* Stand-in for librest.so (tests and the start command): each com.rest.WebServices method returns System property rest.base.url + its own name. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* Writes rest.base.url (or "" when unset) into buf. */
static void base(JNIEnv *env, char *buf, size_t len) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "rest.base.url"));
    buf[0] = 0;
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(buf, len, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    }
}

static jstring url(JNIEnv *env, const char *suffix) {
    char buf[2048];
    base(env, buf, sizeof buf - 256);
    strncat(buf, suffix, 255);
    return (*env)->NewStringUTF(env, buf);
}

#define URL(name) JNIEXPORT jstring JNICALL Java_com_rest_WebServices_##name(JNIEnv *env, jclass cls) { return url(env, #name); }

URL(AddBalanceUrl) URL(AddFundRequestUrl) URL(CheckIFSC) URL(CheckInviteCode) URL(ContestDetailUrl)
URL(CreateOrder) URL(CreatePrivateContestUrl) URL(CreateTeamUrl) URL(FantasyScoreUrl)
URL(GetAdminBankDetailsUrl) URL(GetAllTeamUrl) URL(GetAppSettingsUrl) URL(GetAutoLineup)
URL(GetBankDetailsUrl) URL(GetCmsPagesUrl) URL(GetContestJoinedTeamsAll) URL(GetCountryUrl)
URL(GetDataDetail) URL(GetFundRequestsListUrl) URL(GetGameTypeUrl) URL(GetJoinContestUrl)
URL(GetJoinedContestUrl) URL(GetJoinedTeamUrl) URL(GetLeaderBoardCountUrl)
URL(GetListMatchFrontUrl) URL(GetLiveDataUrl) URL(GetLiveScoreBoardUrl)
URL(GetMatchContestListFrontUrl) URL(GetMatchContestPdf) URL(GetMyMatchesUrl)
URL(GetNotificationUpdateUrl) URL(GetNotificationUrl) URL(GetPenCardUrl) URL(GetPlayerDetailsUrl)
URL(GetPlayerPointsDetailsUrl) URL(GetPlayerTypeUrl) URL(GetPlayersUrl) URL(GetProfileDetailUrl)
URL(GetPromoCodeUrl) URL(GetReferCodeUrl) URL(GetRummyAmount) URL(GetSliderImagesUrl)
URL(GetSocialloginUrl) URL(GetStatusUrl) URL(GetTeamPlayersUrl) URL(GetTransactionUrl)
URL(GetUserBalanceUrl) URL(LiveScoreUrl) URL(MoneyTransferToRummy) URL(PlayStoreVersionUrl)
URL(PrivateContestBreakUptUrl) URL(ScoreBoardUrl) URL(SendVerifyEmailUrl) URL(SwitchTeamUrl)
URL(UpdateBankDetailsUrl) URL(UpdatePenCardUrl) URL(UpdateTeamUrl) URL(UpdateUserProfileUrl)
URL(UserChangePasswordUrl) URL(UserForgotPasswordUrl) URL(UserForgotPasswordVerifyUrl)
URL(UserLoginUrl) URL(UserRegisterUrl) URL(UserResendForgotPasswordOtpUrl) URL(UserResendOtpUrl)
URL(WalletAddBalanceUrl) URL(WebScoreUrl) URL(WithdrawRequestUrl) URL(userVerifyOtp)

/* Kept as a format string: the app fills in the page name. */
JNIEXPORT jstring JNICALL Java_com_rest_WebServices_FaqUrl(JNIEnv *env, jclass cls) { return url(env, "FaqUrl/%s"); }

/* Host part of the base URL: after "scheme://", up to ':' or '/'. */
JNIEXPORT jstring JNICALL Java_com_rest_WebServices_GetDomain(JNIEnv *env, jclass cls) {
    char buf[2048];
    base(env, buf, sizeof buf);
    char *host = strstr(buf, "://");
    host = host ? host + 3 : buf;
    host[strcspn(host, ":/")] = 0;
    return (*env)->NewStringUTF(env, host);
}
