/*
 * Keeps the latest event for each session, keyed by session id, and a running sequence number that
 * is stamped onto every accepted event. The constructor seeds the map from an initial event list
 * after sorting it. recordSession and recordAction then add or overwrite entries for rule usage
 * and study focus journals respectively, and sortedEntries returns the stored events in comparator
 * order. The kind chosen at construction decides which event type the map holds, and only the
 * matching record method should be called, because each one casts the stored entry to its own
 * type.
 */
package app.policy;

import X3.Intrinsics;
import I3.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UsageJournal {
   /**
    * Selects the event type in the constructor (1 versus any other value) and the comparator in
    * sortedEntries (0 versus any other value).
    */
   public final int kind;
   /**
    * Maps each session id to its latest event; LinkedHashMap keeps first-insertion order, and
    * overwriting an existing key does not move it.
    */
   public final LinkedHashMap entries;
   /**
    * Next number to stamp; each accepted record call takes the current value and then adds one,
    * and a rejected call leaves it unchanged.
    */
   public long sequence;

   // Kind 1 holds study focus events, any other kind holds rule usage events.
   public UsageJournal(List events, long sequence, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            LinkedHashMap focusEntries = new LinkedHashMap();
            this.entries = focusEntries;
            this.sequence = sequence;
            // Events are sorted before insertion so that, when the list holds several events for
            // one session id, the one that sorts last is kept, because put overwrites.
            events = CollectionsKt.sortedWith(events, new KeyComparator(7));
            Iterator focusIterator = events.iterator();

            while(focusIterator.hasNext()) {
               StudyFocusEvent event = (StudyFocusEvent)focusIterator.next();
               this.entries.put(event.sessionId, event);
            }

            return;
         default:
            LinkedHashMap usageEntries = new LinkedHashMap();
            this.entries = usageEntries;
            this.sequence = sequence;
            events = CollectionsKt.sortedWith(events, new KeyComparator(5));
            Iterator usageIterator = events.iterator();

            while(usageIterator.hasNext()) {
               RuleUsageEvent event = (RuleUsageEvent)usageIterator.next();
               this.entries.put(event.sessionId, event);
            }
      }
   }

   public void recordSession(RuleUsageEvent event) {
      UsageEventType type = event.type;
      String sessionId = event.sessionId;
      // Casts to RuleUsageEvent, so on a journal built with kind 1 this throws ClassCastException
      // as soon as an already stored session id is passed.
      RuleUsageEvent existing = (RuleUsageEvent)this.entries.get(sessionId);
      // An ended session is only replaced by another end event.
      if (existing == null || existing.type != UsageEventType.END || type == UsageEventType.END) {
         long sequence = this.sequence;
         String usageDate = event.usageDate;
         long startedAtEpochMs = event.startedAtEpochMs;
         Long endedAtEpochMs = event.endedAtEpochMs;
         long plannedSeconds = event.plannedSeconds;
         long sessionUsedSeconds = event.sessionUsedSeconds;
         long usedSecondsToday = event.usedSecondsToday;
         Map entries = this.entries;
         EndReason3 endReason = event.endReason;
         long templateVersion = event.templateVersion;
         AppScope accessMode = event.accessMode;
         String appScopeHash = event.appScopeHash;
         Route route = event.route;
         long memberId = event.memberId;
         Intrinsics.e("sessionId", sessionId);
         Intrinsics.e("type", type);
         Intrinsics.e("usageDate", usageDate);
         Intrinsics.e("accessMode", accessMode);
         Intrinsics.e("appScopeHash", appScopeHash);
         // The stored copy keeps every field of the incoming event except its sequence, which
         // comes from the journal's counter; for example, with the counter at 5 the stored event
         // carries 5 and the counter becomes 6.
         RuleUsageEvent updated = new RuleUsageEvent(sessionId, type, usageDate, startedAtEpochMs, endedAtEpochMs, plannedSeconds, sessionUsedSeconds, usedSecondsToday, endReason, templateVersion, accessMode, appScopeHash, route, memberId, sequence);
         this.sequence += 1L;
         entries.put(sessionId, updated);
      }
   }

   public void recordAction(StudyFocusEvent event) {
      FocusAction action = event.action;
      String sessionId = event.sessionId;
      // Casts to StudyFocusEvent, so on a journal built with any kind other than 1 this throws
      // ClassCastException once an already stored session id is passed.
      StudyFocusEvent existing = (StudyFocusEvent)this.entries.get(sessionId);
      // An ended session is only replaced by another end event.
      if (existing == null || existing.action != FocusAction.END || action == FocusAction.END) {
         long sequence = this.sequence;
         long learnerId = event.learnerId;
         String studyPackage = event.studyPackage;
         long plannedSeconds = event.plannedSeconds;
         long studiedSeconds = event.studiedSeconds;
         String endReason = event.endReason;
         Intrinsics.e("sessionId", sessionId);
         Intrinsics.e("action", action);
         Intrinsics.e("studyPackage", studyPackage);
         // As in recordSession, only the sequence is taken from the journal rather than from the
         // event.
         StudyFocusEvent updated = new StudyFocusEvent(sessionId, action, learnerId, studyPackage, plannedSeconds, studiedSeconds, endReason, sequence);
         this.sequence += 1L;
         this.entries.put(sessionId, updated);
      }
   }

   public final List sortedEntries() {
      switch (this.kind) {
         case 0: {
            Collection values = this.entries.values();
            Intrinsics.d("<get-values>(...)", values);
            // Only reads the map's values and orders them with the comparator chosen for this
            // kind.
            return CollectionsKt.sortedWith(values, new KeyComparator(4));
         }
         default: {
            Collection values = this.entries.values();
            Intrinsics.d("<get-values>(...)", values);
            return CollectionsKt.sortedWith(values, new KeyComparator(6));
         }
      }
   }
}
