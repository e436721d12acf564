/*
 * Bridges a PendingResult to a task once a status arrives: onComplete takes the result with a
 * zero-timeout await, runs it through the converter, and either wraps it in an AnnotatedResult for
 * the task or releases it and fails the task. The three fields are set once by the constructor and
 * only read afterwards. On the failing path the code from status.c is translated through a fixed
 * table before the exception is built, and the status is rebuilt only when the translation changes
 * the code.
 */
package app.games.client;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import api.PendingResult;
import api.Releasable;
import api.StatusException;
import common.PendingResults;
import errors.Exceptions;
import games.AnnotatedResult;
import games.StatusMessages;
import games.Statuses;
import tasks.TaskSource;

/**
 * A {@link PendingResult.StatusListener} that completes a {@link TaskSource}: on success
 * (or status code 3) with the converted result, otherwise with an exception built from
 * the status, whose code is first mapped to a games status code.
 */
public final class StatusResultCallback implements PendingResult.StatusListener {
    /**
     * Turns the raw result from the PendingResult into the object handed on; its output must be
     * Releasable or null, because onComplete casts it.
     */
    public final PendingResults.ResultConverter resultConverter;
    /**
     * Read once in onComplete through a zero-timeout await.
     */
    public final PendingResult pendingResult;
    /**
     * Its task is either succeeded or failed by onComplete, never both.
     */
    public final TaskSource taskSource;

    /**
     * None of the three arguments is checked for null, so a null one fails only when onComplete
     * uses it.
     */
    public StatusResultCallback(PendingResults.ResultConverter resultConverter, PendingResult pendingResult, TaskSource taskSource) {
        this.resultConverter = resultConverter;
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Status status) {
        PendingResults.ResultConverter converter = this.resultConverter;
        PendingResult pending = this.pendingResult;
        TaskSource source = this.taskSource;
        // Code 3 counts as success below, and this flag travels into the AnnotatedResult so the
        // two kinds of success can be told apart.
        boolean isCode3 = status.c == 3;
        // The await is given a zero timeout; the converter's output is cast to Releasable, so a
        // non-null result of any other type throws ClassCastException here, while null passes.
        Releasable result = (Releasable) converter.convert(pending.await(0, TimeUnit.MILLISECONDS));
        // Success when w2() returns true or the code is 3; either way the converted result,
        // possibly null, is passed on and the method returns before any mapping.
        if (status.w2() || isCode3) {
            AnnotatedResult annotated = new AnnotatedResult<>(result, isCode3);
            source.task.succeed(annotated);
            return;
        }
        // The converted result is not handed on when the task fails, so it is released here; a
        // null result is skipped.
        if (result != null) {
            result.release();
        }
        int code = status.c;
        // 8 is the preset: case 1 keeps it, every other listed code gets its own value, and
        // default copies the code. For example 1 gives 8, 7 gives 26507, 9202 gives 26652, and an
        // unlisted 9005 stays 9005.
        int mappedCode = 8;
        switch (code) {
            case 1:
                // keeps the preset code 8
                break;
            case 7:
                mappedCode = 26507;
                break;
            case 2:
                mappedCode = 26502;
                break;
            case 3:
                mappedCode = 26503;
                break;
            case 4:
                mappedCode = 26504;
                break;
            case 5:
                mappedCode = 26505;
                break;
            case 6:
                mappedCode = 26506;
                break;
            case 8:
                mappedCode = 26508;
                break;
            case 9:
                mappedCode = 26509;
                break;
            case 500:
                mappedCode = 26520;
                break;
            case 1000:
                mappedCode = 26530;
                break;
            case 1001:
                mappedCode = 26531;
                break;
            case 1002:
                mappedCode = 26532;
                break;
            case 1003:
                mappedCode = 26533;
                break;
            case 1004:
                mappedCode = 26534;
                break;
            case 1500:
                mappedCode = 26540;
                break;
            case 1501:
                mappedCode = 26541;
                break;
            case 2000:
                mappedCode = 26550;
                break;
            case 2001:
                mappedCode = 26551;
                break;
            case 2002:
                mappedCode = 26552;
                break;
            case 3000:
                mappedCode = 26560;
                break;
            case 3001:
                mappedCode = 26561;
                break;
            case 3002:
                mappedCode = 26562;
                break;
            case 3003:
                mappedCode = 26563;
                break;
            case 4000:
                mappedCode = 26570;
                break;
            case 4001:
                mappedCode = 26571;
                break;
            case 4002:
                mappedCode = 26572;
                break;
            case 4003:
                mappedCode = 26573;
                break;
            case 4004:
                mappedCode = 26574;
                break;
            case 4005:
                mappedCode = 26575;
                break;
            case 4006:
                mappedCode = 26576;
                break;
            case 6000:
                mappedCode = 26580;
                break;
            case 6001:
                mappedCode = 26581;
                break;
            case 6002:
                mappedCode = 26582;
                break;
            case 6003:
                mappedCode = 26583;
                break;
            case 6004:
                mappedCode = 26584;
                break;
            case 6500:
                mappedCode = 26590;
                break;
            case 6501:
                mappedCode = 26591;
                break;
            case 6502:
                mappedCode = 26592;
                break;
            case 6503:
                mappedCode = 26593;
                break;
            case 6504:
                mappedCode = 26594;
                break;
            case 6505:
                mappedCode = 26595;
                break;
            case 6506:
                mappedCode = 26596;
                break;
            case 6507:
                mappedCode = 26597;
                break;
            case 7000:
                mappedCode = 26600;
                break;
            case 7001:
                mappedCode = 26601;
                break;
            case 7002:
                mappedCode = 26602;
                break;
            case 7003:
                mappedCode = 26603;
                break;
            case 7004:
                mappedCode = 26604;
                break;
            case 7005:
                mappedCode = 26605;
                break;
            case 7006:
                mappedCode = 26606;
                break;
            case 7007:
                mappedCode = 26607;
                break;
            case 8000:
                mappedCode = 26610;
                break;
            case 8001:
                mappedCode = 26611;
                break;
            case 8002:
                mappedCode = 26612;
                break;
            case 8003:
                mappedCode = 26613;
                break;
            case 9000:
                mappedCode = 26620;
                break;
            case 9001:
                mappedCode = 26621;
                break;
            case 9002:
                mappedCode = 26622;
                break;
            case 9003:
                mappedCode = 26623;
                break;
            case 9004:
                mappedCode = 26624;
                break;
            case 9006:
                mappedCode = 26625;
                break;
            case 9009:
                mappedCode = 26626;
                break;
            case 9010:
                mappedCode = 26627;
                break;
            case 9011:
                mappedCode = 26628;
                break;
            case 9012:
                mappedCode = 26629;
                break;
            case 9016:
                mappedCode = 26630;
                break;
            case 9017:
                mappedCode = 26631;
                break;
            case 9018:
                mappedCode = 26632;
                break;
            case 9200:
                mappedCode = 26650;
                break;
            case 9202:
                mappedCode = 26652;
                break;
            case 10000:
                mappedCode = 26700;
                break;
            case 10001:
                mappedCode = 26701;
                break;
            case 10002:
                mappedCode = 26702;
                break;
            default:
                mappedCode = code;
                break;
        }
        // An unchanged code, as from default, leaves the incoming status untouched for the
        // exception.
        if (mappedCode != code) {
            // If d_4 equals what StatusMessages.forCode returns for the old code, a status from
            // Statuses.fromCode for the new code replaces it; otherwise the new code is paired
            // with the original d_4. So code 7 with that matching value becomes
            // Statuses.fromCode(26507), while any other d_4 stays with 26507.
            if (StatusMessages.forCode(code).equals(status.d_4)) {
                status = Statuses.fromCode(mappedCode);
            } else {
                status = new Status(mappedCode, status.d_4);
            }
        }
        // Built from the possibly rebuilt status, so the status passed in carries mappedCode
        // rather than the original code.
        StatusException exception = Exceptions.fromStatus(status);
        // The only completion on the failure path; the task is failed whatever the mapped code is.
        source.task.fail(exception);
    }
}
