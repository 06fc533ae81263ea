/*
 * Schedules and cancels exact wake-up alarms for WorkManager work specs. scheduleAlarm reuses the
 * system id already stored for a spec, cancelling its old alarm first, or else takes a fresh id
 * from a counter kept in the work database and records it for that spec. setExactAlarm then
 * registers a service PendingIntent whose request code is that id, and cancelAlarm looks up a
 * matching PendingIntent without creating one and cancels it.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

import work.Logger;

public final class AlarmScheduler {
  public static final String TAG = Logger.tagWithPrefix("Alarms");

  public static void cancelAlarm(final Context context, final String workSpecId,
                          final int systemId) {
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // FLAG_NO_CREATE makes getService return null when no matching intent exists, so nothing is
    // created just to be cancelled; FLAG_IMMUTABLE is added only from API 23, where it exists.
    PendingIntent alarmPendingIntent =
        PendingIntent.getService(
            context,
            systemId,
            androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_NO_CREATE);

    // Either can be null: no alarm was registered for this id, or the alarm service is
    // unavailable; in both cases nothing happens.
    if (alarmPendingIntent != null && alarmManager != null) {
      Logger logger = Logger.getInstance();
      String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
          workSpecId,
          systemId);
      logger.debug();
      alarmManager.cancel(alarmPendingIntent);
    }
  }

  public static void scheduleAlarm(final Context context,
                            final WorkManagerImpl workManager,
                            final String workSpecId,
                            final long triggerAt) {

    final WorkDatabase workDatabase = workManager.getWorkDatabase();
    final SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
    SystemIdInfo systemIdInfo =
        systemIdInfoDao.getSystemIdInfo(workSpecId);

    // Reusing the stored id gives the same request code, so the old alarm is cancelled and then
    // replaced.
    if (systemIdInfo != null) {
      cancelAlarm(context, workSpecId, systemIdInfo.systemId);
      setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
    } else {

      // Take the stored next id for this alarm and store its successor, wrapping to 0.
      int alarmId;
      // The class lock plus the transaction keep two callers from reading the same counter value
      // and getting the same id.
      synchronized (IdGenerator.class) {
        workDatabase.beginTransaction();
        try {
          Long currentId =
              ((PreferenceDao) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
          // A missing counter starts at 0. Example: stored 5 gives id 5 and stores 6; stored
          // Integer.MAX_VALUE gives that id and stores 0.
          alarmId = currentId != null ? currentId.intValue() : 0;
          int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
          PreferenceDao preferenceDao = workDatabase.preferenceDao();
          ((PreferenceDao) preferenceDao).insertPreference(
              new Preference("next_alarm_manager_id", nextId));
          workDatabase.setTransactionSuccessful();
        } finally {
          workDatabase.endTransaction();
        }
      }
      // Recording the id sends the next call for this spec down the reuse branch, which cancels
      // this alarm first.
      systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
      setExactAlarm(context, workSpecId, alarmId, triggerAt);
    }
  }

  public static void setExactAlarm(Context context, String workSpecId,
                                    int alarmId, long triggerAt) {
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras;
    // different alarm ids give distinct intents.
    PendingIntent pendingIntent =
        PendingIntent.getService(
            context,
            alarmId,
            androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
    if (alarmManager != null) {
      // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
      // device; without an AlarmManager nothing is scheduled.
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
  }
}
