// Stand-in for RxJava's ObservableWithLatestFromMany (io.reactivex.rxjava2:rxjava), whose combiner field is
// package-private there.
package operators;

import io.reactivex.functions.Function;

public final class CombineOperator {
    public final Function combiner;

    public CombineOperator(Function combiner) {
        this.combiner = combiner;
    }
}
