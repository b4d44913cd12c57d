/*
 * Base for suspendable lambdas that reports a fixed arity and, when it has no completion,
 * describes itself by its first generic interface.
 */
package runtime.coroutine;

import app.coroutine.Continuation;

import runtime.lang.Function;
import check.Preconditions;
import runtime.lang.Reflection;

/**
 * コルーチンで中断状態を管理するクラス
 */
public abstract class SuspendLambda extends ContinuationBase implements Function {

    /**
     * 関数の引数の数
     */
    public final int arity;

    /**
     * コンストラクタ
     * @param completion この処理自体の終了後に実行される{@link Continuation}オブジェクト
     */
    public SuspendLambda(Continuation completion) {
        super(completion);
        // Arity is always two, whatever completion is given.
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String name;
        if (this.completion == null) {
            Reflection.factory.getClass();
            name = this.getClass().getGenericInterfaces()[0].toString();
            // Strips the 21-character prefix, so a name like kotlin.jvm.functions.Function2<...>
            // prints as Function2<...>.
            if (name.startsWith("kotlin.jvm.functions.")) {
                name = name.substring(21);
            }

            Preconditions.checkExpressionValue(name, "renderLambdaToString(...)");
        } else {
            // With a completion, the inherited description is used instead.
            name = super.toString();
        }

        return name;
    }
}
