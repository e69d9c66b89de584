package com.evratix.baseproject.config;

/**
 * Real money: the server counts it in fen, 100 to the yuan shown.
 */
public final class PayConfig {

    private static final int FEN_PER_YUAN = 100;

    private PayConfig() {
    }

    public static double realCurrencyFen2Yuan(double fen) {
        return fen / FEN_PER_YUAN;
    }

    public static double realCurrencyYuan2Fen(double yuan) {
        return yuan * FEN_PER_YUAN;
    }
}
