/*
 * Runs the example flow and checks what the game listener and the stub channel received. Two
 * variants follow: one sets the screen-orientation meta-data key, and one covers the exit path.
 */
package com.evletix.mzsdk.maiyou;

import static org.junit.Assert.*;

import android.util.Base64;

import com.evletix.mzsdk.*;

import org.junit.Test;

import java.security.Permission;
import java.util.Arrays;

public class MAIYOUSDKTest extends MaiyouExample {
    @Test
    @Override
    public void play() {
        super.play();
        // events.get(1) is "login <token>", so substring(6) removes the "login " prefix.
        String token = events.get(1).substring(6);
        assertEquals(Arrays.asList("init false", "login " + token, "payFail -1 code[-1] msg[unpaid]", "logout"), events);
        // The token decodes to JSON built from the meta-data (7, "key", 3, 2), the stored install
        // ID and the login fields, and logintime 123 appears as the string "123".
        assertEquals("{\"app\":{\"appid\":7,\"appkey\":\"key\",\"sdkid\":3,\"zmuid\":\""
                + MZSDK.getInstance().getPhoneUtils().makeZmUid() + "\"},\"sdk\":{\"channlesdkver\":2,"
                + "\"username\":\"ann\",\"logintime\":\"123\",\"sign\":\"sig\"}}", new String(Base64.decode(token, 0)));
        assertTrue(channel.floatViewShown);
        // money "6" comes from the price of 600, and "null" is the extra argument that was left
        // unset.
        assertEquals("r1 Hero 10 5 S5 null 6", channel.role + " " + channel.money);
    }

    @Test
    public void screOrienMakesLogoutASwitch() {
        // With ZMSCREORIEN set to 1, the fourth event, which comes from the logout callback,
        // arrives as an account switch instead of a logout.
        screOrien = true;
        super.play();
        assertEquals("switchAccount succ", events.get(3));
    }

    @Test
    public void exitRecyclesFinishesAndExits() {
        start();
        // The security manager turns System.exit into an exception whose message is the exit
        // status, so the JVM running the test stays alive.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("" + status); }
        });
        SecurityException exit = assertThrows(SecurityException.class, sdk::exit);
        // Cleared here so that later tests do not inherit a manager that blocks exit.
        System.setSecurityManager(null);
        assertEquals("1", exit.getMessage());
        assertTrue(channel.recycled && activity.isFinishing());
    }
}
