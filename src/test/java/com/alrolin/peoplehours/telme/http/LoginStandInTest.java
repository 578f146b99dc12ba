/*
 * Starts StandInService in the test process for each test, points SoapRequestService at its base
 * URL and sends the app's own LoginRequest. A Handler on the main looper catches the parsed
 * LoginResponse. logOn pumps the main looper until that Handler has stored the message's what and
 * obj in the fields. The tests then check the reply's state and employee fields for a right and a
 * wrong PIN.
 */
package com.alrolin.peoplehours.telme.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.login.LoginRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.service.StandInService;

/** Logs on through the app's own LoginRequest against the stand-in service started in-process. */
@RunWith(RobolectricTestRunner.class)
public class LoginStandInTest {
    private StandInService service;
    /**
     * JUnit makes a new instance for each test, so this starts at -1 every time; logOn's wait loop
     * ends as soon as the Handler sets it to a non-negative value.
     */
    private int what = -1;
    private LoginResponse response;

    @Before
    public void startService() {
        // tmdata's static handlers bind to the thread that loads it; the app's screens load it on
        // the main thread before any reply arrives.
        tmdata.lsGetState();
        service = StandInService.start(0);
        SoapRequestService.getInstance().configure(RuntimeEnvironment.getApplication(), service.baseUrl());
    }

    @After
    public void stopService() {
        // Each test stops its own service, so the next test's start begins from a fresh one.
        service.stop();
    }

    private void logOn(String user, String pin) throws InterruptedException {
        // The callback returns true to mark the message as handled, after copying what and the
        // LoginResponse into the fields read by the tests.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            what = msg.what;
            response = (LoginResponse) msg.obj;
            return true;
        });
        SoapRequestService.getInstance().submitRequest(new LoginRequest("acme", user, pin, null, handler));
        // Up to 500 rounds of idling Robolectric's main looper and sleeping 20 ms, about 10
        // seconds in all, give the Handler's queued message a chance to run.
        for (int i = 0; i < 500 && what < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the loop gives up, this fails with a readable message instead of a
        // NullPointerException in the test.
        assertNotNull("no parsed reply from the stand-in service", response);
    }

    @Test
    public void rightPinLogsOn() throws InterruptedException {
        logOn("bob", "1234");
        assertEquals(2, what);
        assertFalse(response.isFailedLogin());
        assertEquals(1, response.getState());
        assertEquals(101, response.getEmployeeId());
        assertEquals(1234, response.getPin());
        assertEquals("bob", response.getUser());
        assertEquals(10, response.getBranchId());
    }

    @Test
    public void wrongPinGetsWrongUserOrPinState() throws InterruptedException {
        logOn("bob", "9999");
        assertEquals(2, what);
        // A wrong PIN still yields a parsed reply with what 2; the state 4 and an employee id of 0
        // set it apart, and the user name is echoed back.
        assertEquals(4, response.getState());
        assertEquals(0, response.getEmployeeId());
        assertEquals("bob", response.getUser());
    }
}
