package com.app.ui.main.navmenu.myaccount;

/**
 * The fund request screen under the name My Account opens it by.
 */
public class PhoneAddFundRequestActivity extends AddFundRequestActivity {
}
