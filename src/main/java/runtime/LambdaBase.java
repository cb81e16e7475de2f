package runtime;

/** Kotlin's lambda base class: see lambdas.BaseLambda. */
public abstract class LambdaBase extends lambdas.BaseLambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
