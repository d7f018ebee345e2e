package rx.internal.schedulers;

import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.MultipleAssignmentSubscription;

/**
 * Unless already cancelled, schedules the decorated action on the worker,
 * stores the result in the multi-assignment subscription and ties the
 * removal subscription to the resulting ScheduledAction.
 */
class ExecutorSchedulerWorkerAction implements Action0 {
    final Action0 decorated;
    final MultipleAssignmentSubscription mas;
    final ExecutorScheduler.ExecutorSchedulerWorker worker;
    final Subscription removeMas;

    ExecutorSchedulerWorkerAction(ExecutorScheduler.ExecutorSchedulerWorker worker, MultipleAssignmentSubscription mas,
                                  Action0 decorated, Subscription removeMas) {
        this.worker = worker;
        this.mas = mas;
        this.decorated = decorated;
        this.removeMas = removeMas;
    }

    @Override
    public void call() {
        // A cancelled task must not be handed to the worker at all.
        if (mas.isUnsubscribed()) {
            return;
        }
        Subscription s = worker.schedule(decorated);
        // Cancelling mas from now on cancels the task actually scheduled.
        mas.set(s);
        // An exact class match is required. Other subscriptions, such as one returned by an
        // already-unsubscribed worker, get no removal hook.
        if (s.getClass() == ScheduledAction.class) {
            ((ScheduledAction) s).add(removeMas);
        }
    }
}
