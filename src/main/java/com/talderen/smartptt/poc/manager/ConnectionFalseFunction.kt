package com.talderen.smartptt.poc.manager

/**
 * Функция(предикат)-пустышка, которая всегда возвращает false.
 * */
internal val ConnectionFalseFunction = { _: Boolean -> false }
