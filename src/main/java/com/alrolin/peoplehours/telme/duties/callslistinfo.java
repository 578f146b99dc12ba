package com.alrolin.peoplehours.telme.duties;

import android.content.Context;

import com.alrolin.peoplehours.telme.TimerInfo;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.Date;
import java.util.List;

/*
    check if any duty calls outstanding.
    return details of the one we want, whether it is due, min time to due
    Times :-   pretime -- expectedcall ------------- postcall .....postgrace


 */
public class callslistinfo {

    public Context cli_con = null;
    public List<DutyCall> cli_dutycalls = null;
    public boolean cli_missedcall = false;
    public boolean cli_cannotyetmakecall = false;
    public int cli_index = -1;
    public long cli_time = 0;
    public TimerInfo.TIState cli_state = TimerInfo.TIState.tis_none;
    int cli_soundcode = 0;
    /**
     * Static so they persist across instances: each new callslistinfo alerts only when its pick
     * differs from the last one reported.
     */
    static int cli_indexLast = -1;
    static int cli_soundcodeLast = 0;

    // constructor needing simple initialisation
    public callslistinfo() {
    }

    /*
        Determine which duty call is current and its state, based on the given time.

        @param context - used to play alerts
        @param dutycalls - the duty calls
        @param timestamp - date/time
        @param postPassedGrace - extra time allowed after the post time
        @param missedallowed - whether a missed call still lets the list be developed
    */
    public callslistinfo(Context context, List<DutyCall> dutycalls, Date timestamp, long postPassedGrace, boolean missedallowed) {
        this.cli_con = context;
        // A null timestamp throws here.
        long timeInstant = timestamp.getTime();

        this.cli_dutycalls = dutycalls;
        if (cli_dutycalls != null && !cli_dutycalls.isEmpty()) {
            // inx counts only calls already done or passed over as missed
            int inx = 0;
            // The first call that is neither done nor skipped as missed is picked. Later calls
            // still go through the loop, but every branch checks cli_index < 0, so they cannot
            // change the pick. Every earlier call added one to inx, so cli_index is the picked
            // call's position in dutycalls.
            for (DutyCall dutycall: dutycalls) {
                // if actual time recorded then already done
                if (dutycall.getActualTime() != null) {
                    inx += 1;
                    continue;
                }
                // Bounds are strict: white before preTime, green from preTime, amber from the
                // expected time, amber with sound 3 from the post time until the grace ends, then
                // missed. cli_time is the expected time minus now, in ms. With 10:00 expected,
                // 09:50 gives 600000 and 10:05 gives -300000.
                if (timeInstant < dutycall.getPreTime().getTime()) {
                    if (cli_index < 0) {
                        cli_index = inx;
                        // Once an earlier missed call has been passed over, the pick shows red
                        // whatever window it is in.
                        if (!(cli_missedcall)) {
                            cli_cannotyetmakecall = true;
                            cli_state = TimerInfo.TIState.tis_white;
                            cli_time = dutycall.getExpectedTime().getTime()  -  timeInstant;
                        } else {
                            /*
                                now we have added the missed call, or if ones before don't count
                             */
                            cli_state = TimerInfo.TIState.tis_red;
                        }
                    }
                } else if (timeInstant < dutycall.getExpectedTime().getTime()) {
                    if (cli_index < 0) {
                        cli_index = inx;
                        if (!(cli_missedcall)) {
                            cli_state = TimerInfo.TIState.tis_green;
                            cli_time = dutycall.getExpectedTime().getTime()  -  timeInstant;
                            cli_soundcode = 1;
                        } else {
                            /*
                                now we have added the missed call, or if ones before don't count
                             */
                            cli_state = TimerInfo.TIState.tis_red;
                        }
                    }
                } else if (timeInstant < dutycall.getPostTime().getTime()) {
                    if (cli_index < 0) {
                        cli_index = inx;
                        if (!cli_missedcall) {
                            cli_state = TimerInfo.TIState.tis_amber;
                            cli_time = dutycall.getExpectedTime().getTime()  -  timeInstant;
                            cli_soundcode = 2;
                        } else {
                            /*
                                now we have added the missed call, or if ones before don't count
                             */
                            cli_state = TimerInfo.TIState.tis_red;
                        }
                    }
                } else if (timeInstant < dutycall.getPostTime().getTime() + postPassedGrace) {
                    if (cli_index < 0) {
                        cli_index = inx;
                        if (!cli_missedcall) {
                            cli_state = TimerInfo.TIState.tis_amber;
                            cli_time = dutycall.getExpectedTime().getTime()  -  timeInstant;
                            cli_soundcode = 3;
                        } else {
                            /*
                                now we have added the missed call, or if ones before don't count
                             */
                            cli_state = TimerInfo.TIState.tis_red;
                        }
                    }

                } else {
                    // if a call has already been picked, ignore later missed ones
                    if (cli_index < 0) {
                        if (missedallowed) {   // have missed call but developing full list
                            // Identity check against the first call, the book-on call. Missing it
                            // picks that call in red and stops the search.
                            if (dutycall == dutycalls.get(0)) {
                                tmdata.BookOnCallMissed = true;
                                cli_missedcall = true;
                                cli_index = inx;
                                cli_state = TimerInfo.TIState.tis_red;
                            } else {
                                // Reached only when the first call was done, so the book-on missed
                                // flag is cleared.
                                if (tmdata.BookOnCallMissed) tmdata.BookOnCallMissed = false;
                                inx += 1;
                            }
                        } else {   // have missed call and do not develop full list
                            if (dutycall == dutycalls.get(0)) {
                                tmdata.BookOnCallMissed = true;
                                cli_missedcall = true;
                                cli_index = inx;  // say should book on
                                cli_state = TimerInfo.TIState.tis_red;
                            } else {
                                // Without the full list, a skipped miss turns whichever call is
                                // picked next red.
                                cli_missedcall = true;
                                if (inx < cli_dutycalls.size()) {  // move on to the next call
                                    inx += 1;
                                }
                            }
                        }
                    }

                }
            }
        }
        // Alerts when a non-zero sound code changes or the pick moves; with code 0, playAlert
        // plays nothing. The last values are stored either way.
        if ((cli_soundcode > 0  &&  cli_soundcode != cli_soundcodeLast) ||
                cli_index != cli_indexLast)
        playAlert(true, cli_soundcode);
        // remember the one we reported
        cli_soundcodeLast = cli_soundcode;
        cli_indexLast = cli_index;
    }

    /*
        make sure we can re-announce
     */
    public void soundReset() {
        // Clearing both the last code and the playing code lets the same sound code alert again.
        cli_soundcodeLast = 0;
        tmdata.alertPlayCode = 0;
    }

    /*
        change the state of the TimerInfo
     */


    public void update (TimerInfo timerInfo, String tiTime) {
        timerInfo.tiState = cli_state;
        timerInfo.tiIndex =  cli_index;
        // cli_index is -1 when nothing was picked, and then the call details are left untouched.
        if (cli_index >= 0) {
            timerInfo.tiDutyCallId = cli_dutycalls.get(cli_index).getDutyCallId();
            timerInfo.tiDutyCallType = cli_dutycalls.get(cli_index).getTypeIdCallString();
        }
        // Booked on needs at least two calls with the first one done. This never sets the flag
        // back to false.
        if (cli_dutycalls != null)
            if (cli_dutycalls.size() >= 2)
                if (cli_dutycalls.get(0).getActualTime() != null)
                        timerInfo.tiBookedOn = true;
        // A missed call shows the caller's text in a smaller font instead of a countdown.
        if (cli_missedcall) {
            timerInfo.tiTime = tiTime;
            timerInfo.tiFontSize = 8.0F;
        } else {
            if (cli_cannotyetmakecall) {
                timerInfo.tiTime = timerInfo.tiTimeStr(cli_time);
            } else {
                timerInfo.tiTime = timerInfo.tiTimeStr(cli_time);

            }
        }

    }

    /*
        play or stop the alert; always returns true.
     */
    public boolean playAlert (boolean play, int playSoundCode) {
        // Plays only for a non-zero code that differs from the one already playing, and only when
        // neither mute flag is set. Codes other than 2 or 3 sound as 1.
        if (play) {
            if (  playSoundCode == 0) {
            } else
            if (tmdata.alertPlayCode == playSoundCode)
            {
            } else
            if (tmdata.alert_mute || tmdata.app_mute)
            {
            } else
            {
                tmdata.alertPlayCode = playSoundCode;
                tmdata.playAlertOn(cli_con, playSoundCode == 2 ? 2 : playSoundCode == 3 ? 3 : 1);   //sound the alert

            }
        } else {
            // Stops only when something is recorded as playing, and clears that record so the next
            // alert is not suppressed.
            if (tmdata.alertPlayCode > 0) {
                tmdata.alertPlayCode = 0;
                tmdata.playAlertOff(cli_con);
            }
        }
        return true;
    }

    
}
