package Model.Uppaal.Trace;

import java.util.List;

/**
 * The output lines of one verifyta run and the trace it wrote, if the formula was satisfied
 */
public class TraceResponse {

    private List<String> Response;

    private UpTrace Trace;

    public List<String> getResponse() {
        return Response;
    }

    public void setResponse(List<String> Response) {
        this.Response = Response;
    }

    public UpTrace getTrace() {
        return Trace;
    }

    public void setTrace(UpTrace Trace) {
        this.Trace = Trace;
    }
}
