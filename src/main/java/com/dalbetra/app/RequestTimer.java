/*
 * Times one request with System.nanoTime: Start records the start and sets IsOn; Stop clears it
 * and prints the elapsed time in whole milliseconds. The times are static, so all instances share
 * one measurement.
 */
package com.dalbetra.app;

public class RequestTimer {

    public static boolean IsOn = false;
    private static long startTime;
    private static long endTime;
    private static long executionTime;

    public void Start(){
        startTime = System.nanoTime();
        IsOn = true;
    }

    public void Stop(){
        IsOn = false;

        endTime = System.nanoTime();
        executionTime = endTime - startTime;

        // Integer division truncates, so 2,500,000 ns prints as 2.
        System.out.println("Request Timer: " + executionTime / 1000000 + " miliseconds.");
    }

    // A method, not a constructor; does nothing
    public void RequestTimer() {
    }
}
