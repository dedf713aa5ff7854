/*
 * Reports a result to the configured web server on its own Runnable: run asks /getid for a number,
 * then sends it to /submit with the map version, score, first player's name and time, and checks
 * the first line of the reply. Replies other than ok or INVALID, and any exception, are retried by
 * CallWithResult calling itself with one fewer retry, while INVALID stops at once and tells every
 * player they were caught cheating.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.PaxTimerMod;

import java.net.URL;

import net.minecraft.world.World;

public class ResultSend implements Runnable {

    int score;
    long time;
    int retries;
    World worldObj;

    /**
     * retries counts extra attempts after the first one, so a value of 2 allows up to three
     * submissions.
     */
    public ResultSend(int score, long time, int retries, World world) {
        this.score = score;
        this.time = time;
        this.retries = retries;
        worldObj = world;
    }

    @Override
    public void run() {
        CallWithResult(score, time, retries);
    }

    private void CallWithResult(int score, long time, int retries) {
        try {
            String getIdURL = Configs.webServer + "/getid";
            String[] getId = WebUtils.loadTextFromURL(new URL(getIdURL), new String[] { "0" }, 1000);
            // A reply that is not a number throws here and goes down the same retry path as a
            // network failure.
            int id = Integer.parseInt(getId[0]);
            String SubmitURL = Configs.webServer + String.format("/submit?id=%d&version=%d&score=%d&name=%s&time=%d", id, Configs.mapVersion, score, Utils.getPlayerName(worldObj), time);
            URL subURL = new URL(SubmitURL);
            String[] getOk = WebUtils.loadTextFromURL(subURL, new String[] { "Error" }, 1000);
            System.out.println(String.format("URL: %s result: %s",subURL.toString(),getOk[0]));
            if (getOk[0].equalsIgnoreCase("ok")) {
                return;
            } else if (getOk[0].equalsIgnoreCase("INVALID")) {
                Utils.SendMessageToPlayers(worldObj, "Could not register time, You have been caught cheating");
                PaxTimerMod.logger.severe("Could not connect to server, error: " + getOk[0]);
                return;
            } else {
                // Example with retries 1 and a reply of Error twice: the first call recurses with
                // 0, and the second call tells every player the progress was not recorded.
                if (retries >= 1) {
                    CallWithResult(score, time, retries - 1);
                    return;
                } else {
                    Utils.SendMessageToPlayers(worldObj, "Could not connect to server, Your progress was unable to be recorded");
                    PaxTimerMod.logger.severe("Could not connect to server, error: " + getOk[0]);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the retries are used up after an exception, only the log is written; players
            // get no message.
            if (retries < 1) {
                PaxTimerMod.logger.severe("Could not connect to server, error!" + e.toString());
                return;
            } else {
                CallWithResult(score, time, retries - 1);
                return;
            }
        }
    }
}
