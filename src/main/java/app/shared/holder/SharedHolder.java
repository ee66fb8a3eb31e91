/*
 * Static LazyValue created from ConstantsHolder.DEFAULT_VALUE when the class is first loaded.
 */
package app.shared.holder;

import app.constants.ConstantsHolder;
import app.coroutines.PaymentRepository;
import concurrency.LazyValue;

public abstract class SharedHolder {

    public static final LazyValue cachedValue = PaymentRepository.lazy(ConstantsHolder.DEFAULT_VALUE);

}
