// Stand-in for the old Ju SDK's analytics sender (in no part): analytics has nothing behind it.
package com.taobao.jusdk.usertrack;

public class UTExtSender {

    public static void updateUserAccount(String nick) {
    }
}
