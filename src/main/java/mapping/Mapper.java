/*
 * Keeps a module, a kind and a list of observers. register appends observers in call order and
 * accepts the same observer twice. As a Continuation, combineTasks ignores the task's value and
 * returns only whether the task succeeded.
 */
package mapping;

import java.util.ArrayList;

import app.qrcode.Observer;
import feature.Module;
import tasks.Continuation;
import tasks.TaskResult;

/**
 * The measurement side: observers registered for its events; as kind 25 the step after an
 * activation, whose result says whether the values were put.
 */
public class Mapper implements Continuation {
    public final Module module;
    public final int kind;
    public final ArrayList<Observer> observers = new ArrayList<>();

    public Mapper(Module module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    public void register(Observer observer) {
        observers.add(observer);
    }

    @Override
    public Object combineTasks(TaskResult task) {
        return task.isSuccessful();
    }
}
