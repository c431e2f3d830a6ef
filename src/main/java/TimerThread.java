/**
 * Countdown for a test, from time seconds; counts app.Time up to time and shows the remainder in
 * app.Tic.
 */
final class TimerThread extends Thread {

    private final int time;
    private final mGurujeeApp app;
    TimerThread(mGurujeeApp app, int time) {
        this.app = app;
        this.time = time;
    }

    // Counts down once per second and shows the remaining time in the ticker.
    public void run() {
        int TotalSec = 0;
        app.TimeOver = false;
        // Stops when time runs out, app.deleteTimer is set or a later timer has replaced this one;
        // app.Time is not reset here, so a restart continues from its current value.
        while (app.Time < time && !app.deleteTimer && app.timerThread == this) {

            app.Time = app.Time + 1;
            TotalSec = TotalSec + 1;

            if (TotalSec >= 1) {

                int TimeRem = time  - app.Time;
                StringBuffer sb = new StringBuffer();
                sb.append(" ");
                // Remaining minutes get a leading zero while TimeRem is under 600 seconds, e.g.
                // 125 gives " 02:05".
                if (TimeRem / 600 == 0) {
                    sb.append("0").append((TimeRem / 60));
                } else {
                    sb.append((TimeRem / 60));
                }
                sb.append(":");
                // Seconds are zero-padded below 10, e.g. 65 gives "01:05".
                if (((TimeRem) % 60) / 10 == 0) {
                    sb.append("0").append((TimeRem) % 60);
                } else {
                    sb.append((TimeRem) % 60);
                }
                sb.append(" min   ");
                sb.append("                 ");
                app.Tic.setPreferredH(15);
                // Appends the 1-based question number over the total, e.g. "3/20".
                app.Tic.setText(sb.toString()+" "+((app.presentQuestionNumber)+1)+"/"+app.totalQuestions);
                TotalSec = 0;
            }

                if (app.Tic != null && app.Tic.shouldTickerStart()) {

                    app.Tic.startTicker(20000, true);
                }

                // While paused it polls every 2 seconds and the countdown does not advance.
                while (app.paused) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ie) {
                    }
                }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
            }
        }

        // TIME OVER...
        if (app.deleteTimer != true && app.timerThread == this) {
            app.TimeOver = true;
            app.initResForm();
        }
       
    }

}
