package app.lambda;

/** Kotlin's lambda base class under this name: see lambdas.BaseLambda. */
public abstract class BaseTask extends lambdas.BaseLambda {
  public BaseTask(int arity) {
    super(arity);
  }
}
