package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import timber.log.Timber

/**
 * Ожидание первого ответа из [responseSource] в пределах [timeout].
 *
 * Сбор ведется в указанном [CoroutineScope], [Flow] ответов выполняется в [context].
 *
 * Если [errorCallback] вернул true - бросаем ошибку с сообщением из [errorMsgCallback].
 *
 * @param context Контекст, в котором собираем ответы
 * @param responseSource Принимающий поток, из которого получаем ответы
 * @param request Функция-триггер, вызывается при старте сбора и отправляет запрос
 * @param timeout Таймаут ожидания ответа
 * @param errorCallback Предикат ошибки, проверяем ответ и если там ошибка, то вернем true.
 * @param errorMsgCallback Функция для получения сообщения ошибки из ответа.
 * @param tag Тэг, добавляемый в начало сообщений об ошибке
 *
 * @return [Deferred] с данными ответа
 * */
internal class WaitForResultBlock<T : Any> @JvmOverloads constructor(
    private val timeout: Duration,
    private val tag: String,
    private val responseSource: Flow<T?>,
    private val context: CoroutineContext,
    private val request: (() -> Unit)? = null,
    private val errorCallback: ((T?) -> Boolean)? = null,
    private val errorMsgCallback: ((T?) -> String?)? = null
) : suspend (CoroutineScope) -> Deferred<T?> {

    override suspend fun invoke(scope: CoroutineScope) = scope.async {

        var res: T? = null
        var exception: Exception? = null

        try {
            withTimeout(timeout) {
                // onStart sends the request only once collection has begun, so a fast reply is not
                // missed; flowOn moves the source and the request into context.
                responseSource.onStart { request?.invoke() }.flowOn(context)
                    .onEach {
                        // A throw here ends collection inside withTimeout and is caught below,
                        // where it is wrapped with the tag.
                        errorCallback?.invoke(it)?.let { error ->
                            if (error) throw IllegalStateException(errorMsgCallback?.invoke(it) ?: "Unknown Exception")
                        }
                    }
                    .collect {
                        Timber.d("collected = $it")
                        res = it
                        // Cancelling throws CancellationException, which the catch below takes;
                        // res is already set, so the first value is still returned.
                        cancel()//первого ответа достаточно, остальные не ждем
                    }
            }
        } catch (ex: Exception) {
            Timber.d("exception = $ex")
            // A cancelled caller stays cancelled; only the own cancel() above is taken as done.
            ensureActive()
            // A timeout also lands here as TimeoutCancellationException, with its message prefixed
            // by tag.
            exception = Exception("$tag: ${ex.message}")
        }

        // A non-null result wins over any caught exception; a collected null with no error yields
        // "Unknown Exception".
        res ?: throw exception ?: Exception("$tag: Unknown Exception")
    }

}
