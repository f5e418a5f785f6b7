// Stand-in for the company's back-end server (not available): serves the app's calls under /app/ from stubs/backend/dados.txt and what the app uploads.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The back-end the app reaches at http://vendas.example:5080/app/ (port: system property backend.port; data file:
 * system property backend.data, default stubs/backend/dados.txt).
 * Every answer is worked out from the data file and from what the app has sent.
 */
public class BackendServer {
    private static final DateTimeFormatter DATA_HORA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern HOJE = Pattern.compile("\\{hoje([+-][0-9]+)?\\}");
    private static BackendServer running;

    private final HttpServer http;
    private final String arquivo;

    // from the data file
    private final Map<String, List<Map<String, String>>> tabelas = new LinkedHashMap<>();
    private LocalTime janelaInicio, janelaFim;
    private volatile String versao;
    private long proximoPedido;

    // stored from the app's calls (and seeded messages)
    private final Map<String, Map<String, Object>> pedidos = new LinkedHashMap<>(); // vendedor|id_pedido -> order
    private final Map<String, Map<String, Object>> visitas = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> pesquisas = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> decisoes = new LinkedHashMap<>(); // pedido -> decision
    private final Map<String, String[]> situacao = new HashMap<>(); // pedido -> {statusPedido, dataAlteracao}
    private final Map<String, Double> flexUsado = new HashMap<>(); // seller code -> flex spent on approvals
    private final List<Map<String, String>> mensagens = new ArrayList<>();
    private final List<String[]> notificacoes = new ArrayList<>(); // {destino, pedido, texto, entregue}

    private BackendServer(int porta, String arquivo) throws IOException {
        this.arquivo = arquivo;
        reset();
        http = HttpServer.create(new InetSocketAddress(System.getProperty("backend.host", "127.0.0.1"), porta), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once per JVM (class loader) and returns the running one. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(Integer.getInteger("backend.port", 5080),
                        System.getProperty("backend.data", "stubs/backend/dados.txt"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("backend.port", args[0]);
        BackendServer s = start();
        System.out.println("back-end stand-in on http://127.0.0.1:" + s.http.getAddress().getPort() + "/app/");
    }

    // ---- test-facing methods ----

    /** Reloads the data file and forgets everything stored. */
    public synchronized void reset() {
        tabelas.clear();
        pedidos.clear();
        visitas.clear();
        pesquisas.clear();
        decisoes.clear();
        situacao.clear();
        flexUsado.clear();
        mensagens.clear();
        notificacoes.clear();
        carrega();
        Map<String, String> cfg = new HashMap<>();
        for (Map<String, String> r : tabela("servidor_config")) cfg.put(r.get("chave"), r.get("valor"));
        janelaInicio = LocalTime.parse(cfg.get("janela_inicio"));
        janelaFim = LocalTime.parse(cfg.get("janela_fim"));
        proximoPedido = Long.parseLong(cfg.get("primeiro_pedido"));
        versao = cfg.get("versao");
        for (Map<String, String> r : tabela("servidor_mensagens")) {
            addMensagem(r.get("destino"), r.get("remetente"), datas(r.get("data")), r.get("mensagem"), r.get("privada"));
        }
    }

    /** Sets the communication window (HH:mm) that EXT.ValidarHorario checks. */
    public synchronized void setJanela(String inicio, String fim) {
        janelaInicio = LocalTime.parse(inicio);
        janelaFim = LocalTime.parse(fim);
    }

    /** Sets the latest app version that Android.VerificarVersao answers. */
    public synchronized void setVersao(String v) {
        versao = v;
    }

    /** Queues a private message for the user destino (handed out once by Android.BuscarMensagens). */
    public synchronized void addMessage(String destino, String remetente, String mensagem) {
        addMensagem(destino, remetente, LocalDateTime.now().format(DATA_HORA), mensagem, "1");
    }

    /** Orders received: the app's JSON fields (with "itens") plus numero, bloqueio and statusPedido given by the server. */
    public synchronized List<Map<String, Object>> pedidos() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : pedidos.values()) {
            Map<String, Object> c = new LinkedHashMap<>(p);
            c.put("statusPedido", situacao.get((String) p.get("numero"))[0]);
            l.add(c);
        }
        return l;
    }

    /** Visits received (the app's JSON fields plus vendedor). */
    public synchronized List<Map<String, Object>> visitas() {
        return new ArrayList<>(visitas.values());
    }

    /** Market surveys received (the app's JSON fields plus vendedor). */
    public synchronized List<Map<String, Object>> pesquisas() {
        return new ArrayList<>(pesquisas.values());
    }

    /** Supervisor decisions received, by order number: pedido, status (L/N/LB), utilizaFlex, supervisor. */
    public synchronized List<Map<String, String>> decisoes() {
        return new ArrayList<>(decisoes.values());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String nome = ex.getRequestURI().getPath().replaceFirst("^/(app/)?", "");
            String corpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery(), true);
            Object[] r; // {status, content type, body (String or byte[])}
            try {
                switch (nome) {
                    case "EXT.ValidarHorario": r = validarHorario(form(corpo, false)); break;
                    case "Android.ExportarDados": r = exportarDados(corpo); break;
                    case "Android.ImportarDados": r = importarDados(query); break;
                    case "Android.VerificarVersao": r = texto(200, versao + ".apk"); break;
                    case "Android.BuscarMensagens": r = buscarMensagens(form(corpo, false)); break;
                    case "EXT.buscarNotificacoesVendedor":
                    case "EXT.buscarNotificacoesGestor": r = notificacoes(query.getOrDefault("id", "")); break;
                    default: r = texto(404, "nao encontrado: " + nome);
                }
            } catch (RuntimeException e) {
                r = texto(400, "erro: " + e);
            }
            byte[] b = r[2] instanceof byte[] ? (byte[]) r[2] : ((String) r[2]).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (String) r[1]);
            ex.sendResponseHeaders((Integer) r[0], b.length == 0 ? -1 : b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        } finally {
            ex.close();
        }
    }

    private static Object[] texto(int status, String s) {
        return new Object[] {status, "text/plain; charset=utf-8", s};
    }

    /** POST vendedor=...: "true" when that user exists and the server clock is inside the communication window. */
    private synchronized Object[] validarHorario(Map<String, String> f) {
        LocalTime t = LocalTime.now().withSecond(0).withNano(0);
        boolean dentro = janelaInicio.isAfter(janelaFim)
                ? !t.isBefore(janelaInicio) || !t.isAfter(janelaFim)
                : !t.isBefore(janelaInicio) && !t.isAfter(janelaFim);
        return texto(200, String.valueOf(usuario(f.get("vendedor")) != null && dentro));
    }

    /** POST raw "vendedor=&senha=&versao=&quantidadepedidos=N[&dados=JSON][&visitas=JSON][&pesquisas=JSON]" or the approval form. */
    private synchronized Object[] exportarDados(String corpo) {
        corpo = corpo.replace("<perc>", "%");
        Map<String, String> campos = new HashMap<>();
        Map<String, Object> json = new HashMap<>();
        int pos = 0;
        while (pos < corpo.length()) {
            int igual = corpo.indexOf('=', pos);
            if (igual < 0) break;
            String chave = corpo.substring(pos, igual);
            boolean ehJson = chave.equals("visitas") || chave.equals("pesquisas")
                    || (chave.equals("dados") && !"true".equals(campos.get("aprovacao")));
            if (ehJson) {
                int[] p = {igual + 1};
                json.put(chave, Json.parse(corpo, p));
                if (p[0] < corpo.length() && corpo.charAt(p[0]) != '&') throw new IllegalArgumentException("'&' expected at " + p[0]);
                pos = p[0] + 1;
            } else {
                int e = corpo.indexOf('&', igual);
                if (e < 0) e = corpo.length();
                campos.put(chave, corpo.substring(igual + 1, e));
                pos = e + 1;
            }
        }
        Map<String, String> u = autentica(campos.get("vendedor"), campos.get("senha"));
        if (u == null) return texto(403, "usuario ou senha invalidos");
        String vendedor = u.get("codigo");
        if ("true".equals(campos.get("aprovacao"))) {
            if (Integer.parseInt(u.get("tipo")) < 2) return texto(403, "usuario sem permissao de aprovacao");
            aplicaDecisoes(vendedor, campos.getOrDefault("dados", ""));
            return texto(200, "true");
        }
        List<?> dados = json.containsKey("dados") ? (List<?>) json.get("dados") : List.of();
        if (Integer.parseInt(campos.getOrDefault("quantidadepedidos", "0").trim()) != dados.size()) {
            return texto(400, "quantidadepedidos nao confere");
        }
        for (Object o : dados) guardaPedido(vendedor, map(o));
        for (Object o : lista(json.get("visitas"))) {
            Map<String, Object> v = new LinkedHashMap<>(map(o));
            v.put("vendedor", vendedor);
            visitas.putIfAbsent(vendedor + "|" + v.get("cliente") + "|" + v.get("data") + "|" + v.get("motivo"), v);
        }
        for (Object o : lista(json.get("pesquisas"))) {
            Map<String, Object> v = new LinkedHashMap<>(map(o));
            v.put("vendedor", vendedor);
            pesquisas.put(vendedor + "|" + v.get("cliente") + "|" + v.get("produto") + "|" + v.get("data"), v);
        }
        return texto(200, "true");
    }

    /** Stores one order once (a re-sent order keeps its first copy); a blocked one enters the approval queue. */
    private void guardaPedido(String vendedor, Map<String, Object> o) {
        String chave = vendedor + "|" + o.get("id_pedido");
        if (pedidos.containsKey(chave)) return;
        Map<String, Object> p = new LinkedHashMap<>(o);
        p.put("vendedor", vendedor);
        String numero = String.valueOf(proximoPedido++);
        p.put("numero", numero);
        String bloqueio = str(o.get("motivoBloqueio")).trim();
        for (Object i : lista(o.get("itens"))) {
            if (bloqueio.isEmpty() && num(map(i).get("preco")) < num(map(i).get("precoBase"))) bloqueio = "Bloqueado por Preço";
        }
        p.put("bloqueio", bloqueio);
        pedidos.put(chave, p);
        situacao.put(numero, new String[] {bloqueio.isEmpty() ? "5" : "2", agoraUtc()});
        if (!bloqueio.isEmpty()) {
            notifica(vendedor, numero, "Pedido Bloqueado");
            String sup = usuario(vendedor).get("supervisor");
            if (!sup.isEmpty()) notifica(sup, numero, "Pedido Bloqueado");
        }
    }

    /** dados = "pedido,status[,utilizaFlex];..." from a supervisor. */
    private void aplicaDecisoes(String supervisor, String dados) {
        for (String e : dados.split(";")) {
            String[] f = e.split(",");
            if (f.length < 2 || decisoes.containsKey(f[0].trim())) continue;
            String pedido = f[0].trim(), status = f[1].trim(), flex = f.length > 2 ? f[2].trim() : "N";
            Map<String, Object> fila = null;
            for (Map<String, Object> a : fila(null)) if (str(a.get("pedidoLocal")).equals(pedido)) fila = a;
            if (fila == null) continue;
            Map<String, String> d = new LinkedHashMap<>();
            d.put("pedido", pedido);
            d.put("status", status);
            d.put("utilizaFlex", flex);
            d.put("supervisor", supervisor);
            decisoes.put(pedido, d);
            String vendedor = str(fila.get("vendedor"));
            boolean negado = status.equals("N");
            situacao.put(pedido, new String[] {negado ? "7" : "1", agoraUtc()});
            if (negado) notifica(vendedor, pedido, "Pedido Negado");
            double flexGasto = num(fila.get("totalBase")) - num(fila.get("totalPedido"));
            if (!negado && flex.equals("S") && flexGasto > 0) flexUsado.merge(vendedor, flexGasto, Double::sum);
        }
    }

    /** GET vendedor, senha, versao: a ZIP holding "<vendedor>.txt", one SQL statement a line. */
    private synchronized Object[] importarDados(Map<String, String> q) {
        String codigo = q.getOrDefault("vendedor", "");
        Map<String, String> u = autentica(codigo, q.get("senha"));
        if (u == null) return texto(403, "usuario ou senha invalidos");
        String eu = u.get("codigo");
        boolean supervisor = Integer.parseInt(u.get("tipo")) > 1;
        List<String> sql = new ArrayList<>();
        sql.add("UPDATE CONFIGURACOES SET TIPO_USUARIO = " + lit(u.get("tipo")) + ", ALCADA = " + lit(u.get("alcada")) + ";");
        for (Map.Entry<String, List<Map<String, String>>> t : tabelas.entrySet()) {
            String nome = t.getKey();
            if (nome.startsWith("servidor_")) continue;
            if (nome.equals("parametro")) {
                for (Map<String, String> r : t.getValue()) {
                    sql.add("DELETE FROM parametro WHERE CHAVE = " + lit(r.get("CHAVE")) + ";");
                    sql.add(insert("parametro", r));
                }
                continue;
            }
            boolean soSupervisor = nome.equals("pedido_aprovacao") || nome.equals("pedido_aprovacao_item") || nome.equals("saldo_flex");
            sql.add("DELETE FROM " + nome + ";");
            if (soSupervisor && !supervisor) continue;
            List<Map<String, ?>> linhas = new ArrayList<>();
            switch (nome) {
                case "pedido_aprovacao":
                    for (Map<String, Object> a : fila(eu)) {
                        Map<String, Object> r = new LinkedHashMap<>(a);
                        r.remove("itens");
                        linhas.add(r);
                    }
                    break;
                case "pedido_aprovacao_item":
                    for (Map<String, Object> a : fila(eu)) for (Object i : lista(a.get("itens"))) linhas.add(map(i));
                    break;
                case "saldo_flex":
                    for (Map<String, String> r : t.getValue()) {
                        Map<String, String> c = new LinkedHashMap<>(r);
                        double saldo = num(r.get("saldo_flex")) - flexUsado.getOrDefault(r.get("cod_repres"), 0.0);
                        c.put("saldo_flex", String.format(java.util.Locale.ROOT, "%.2f", saldo));
                        linhas.add(c);
                    }
                    break;
                case "historicopedido":
                case "historicopedidoitem":
                    for (Map<String, String> r : t.getValue()) {
                        Map<String, String> c = new LinkedHashMap<>(r);
                        String[] s = situacao.get(r.get("pedido"));
                        if (s != null) {
                            c.put("statusPedido", s[0]);
                            if (c.containsKey("dataAlteracao")) c.put("dataAlteracao", s[1]);
                            if (c.containsKey("qtFaturada")) c.put("qtFaturada", s[0].equals("6") ? c.get("quantidade") : "0");
                        }
                        linhas.add(c);
                    }
                    linhas.addAll(historico(eu, nome.equals("historicopedidoitem")));
                    break;
                default:
                    linhas.addAll(t.getValue());
            }
            for (Map<String, ?> r : linhas) sql.add(insert(nome, r));
        }
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry(codigo + ".txt"));
                z.write((String.join("\n", sql) + "\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return new Object[] {200, "application/zip", b.toByteArray()};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** History rows (historicopedido or its items) of the orders sent by this user or by the sellers he supervises. */
    private List<Map<String, ?>> historico(String usuario, boolean itens) {
        List<Map<String, ?>> l = new ArrayList<>();
        for (Map<String, Object> p : pedidos.values()) {
            String vendedor = str(p.get("vendedor"));
            if (!vendedor.equals(usuario) && !usuario(vendedor).get("supervisor").equals(usuario)) continue;
            String numero = (String) p.get("numero");
            String[] s = situacao.get(numero);
            if (itens) {
                for (Object o : lista(p.get("itens"))) {
                    Map<String, Object> i = map(o);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("empresa", p.get("empresa"));
                    r.put("pedido", numero);
                    r.put("statusPedido", s[0]);
                    r.put("quantidade", i.get("quantidade"));
                    r.put("total", String.valueOf(num(i.get("preco")) * num(i.get("quantidade"))));
                    r.put("qtFaturada", s[0].equals("6") ? i.get("quantidade") : "0");
                    l.add(r);
                }
                continue;
            }
            double peso = 0;
            for (Object o : lista(p.get("itens"))) peso += num(map(o).get("quantidadeKG"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("empresa", p.get("empresa"));
            r.put("pedido", numero);
            r.put("cliente", p.get("cliente"));
            r.put("filial", p.get("filial"));
            r.put("tipo", p.get("tipo"));
            r.put("statusPedido", s[0]);
            r.put("dataPedido", iso(str(p.get("dataPedidoLocal"))).substring(0, 10));
            r.put("dataAlteracao", s[1]);
            r.put("totalPedido", p.get("totalPedido"));
            r.put("pedidolocal", p.get("id_pedido"));
            r.put("pesoLiq", String.valueOf(peso));
            r.put("ordemFornecimento", p.get("ordemFornecimento"));
            l.add(r);
        }
        return l;
    }

    /**
     * The approval queue not yet decided: pedido_aprovacao rows of the data file and blocked orders received, each
     * with its pedido_aprovacao_item rows under "itens". supervisor null = every supervisor's queue.
     */
    private List<Map<String, Object>> fila(String supervisor) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, String> r : tabela("pedido_aprovacao")) {
            Map<String, Object> a = new LinkedHashMap<>(r);
            List<Map<String, String>> itens = new ArrayList<>();
            for (Map<String, String> i : tabela("pedido_aprovacao_item")) if (i.get("pedidoLocal").equals(r.get("pedidoLocal"))) itens.add(i);
            a.put("itens", itens);
            l.add(a);
        }
        for (Map<String, Object> p : pedidos.values()) {
            if (str(p.get("bloqueio")).isEmpty()) continue;
            String numero = (String) p.get("numero");
            String vendedor = str(p.get("vendedor"));
            Map<String, String> cli = linha("cliente", "idCliente", str(p.get("cliente")));
            Map<String, String> cond = linha("servidor_condicoes_pagamento", "codigo", str(p.get("condicaoPagto")));
            double base = 0;
            List<Map<String, Object>> itens = new ArrayList<>();
            for (Object o : lista(p.get("itens"))) {
                Map<String, Object> i = map(o);
                double preco = num(i.get("preco")), precoBase = num(i.get("precoBase")), qt = num(i.get("quantidade"));
                base += precoBase * qt;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("pedidoLocal", numero);
                r.put("produto", i.get("produto"));
                r.put("nome", linha("produto", "idProduto", str(i.get("produto"))).getOrDefault("nome", ""));
                r.put("quantidadeKG", str(i.get("quantidadeKG")).isEmpty() ? i.get("quantidade") : i.get("quantidadeKG"));
                r.put("preco", i.get("preco"));
                r.put("precoBase", i.get("precoBase"));
                r.put("desconto", String.format(java.util.Locale.ROOT, "%.2f", precoBase == 0 ? 0 : (preco - precoBase) / precoBase * 100));
                String venc = str(i.get("prazoVencimento"));
                r.put("prazoVencimento", venc.isEmpty() ? "" : iso(venc).substring(0, 10));
                r.put("status", "");
                r.put("observacao", i.get("observacao"));
                r.put("perc", "0");
                r.put("qt_vendida", i.get("quantidade"));
                r.put("preco_vendido", i.get("preco"));
                r.put("ult_fat", "");
                itens.add(r);
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("pedidoLocal", numero);
            a.put("dataPedidoLocal", iso(str(p.get("dataPedidoLocal"))));
            a.put("cliente", p.get("cliente"));
            a.put("nomeCliente", cli.getOrDefault("nome", ""));
            a.put("status", p.get("bloqueio"));
            a.put("cidade", cli.getOrDefault("cidade", ""));
            a.put("estado", cli.getOrDefault("estado", ""));
            a.put("empresa", p.get("empresa"));
            a.put("vendedor", vendedor);
            a.put("condicaoPagto", p.get("condicaoPagto"));
            a.put("dsCondicaoPagto", cond.getOrDefault("descricao", ""));
            a.put("totalPedido", p.get("totalPedido"));
            a.put("totalBase", String.format(java.util.Locale.ROOT, "%.2f", base));
            a.put("observacao", p.get("observacao"));
            a.put("supervisor", usuario(vendedor).get("supervisor"));
            a.put("prazoEntrega", p.get("prazoEntrega"));
            a.put("utilizaVerba", "");
            a.put("utilizaFlex", "");
            a.put("itens", itens);
            l.add(a);
        }
        l.removeIf(a -> decisoes.containsKey(str(a.get("pedidoLocal")))
                || (supervisor != null && !str(a.get("supervisor")).isEmpty() && !str(a.get("supervisor")).equals(supervisor)));
        return l;
    }

    /** POST vendedor, senha: JSON array of the user's messages not yet handed out. */
    private synchronized Object[] buscarMensagens(Map<String, String> f) {
        Map<String, String> u = autentica(f.get("vendedor"), f.get("senha"));
        if (u == null) return texto(403, "usuario ou senha invalidos");
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : mensagens) {
            if (!m.get("destino").equals(u.get("codigo")) || m.get("entregue").equals("S")) continue;
            m.put("entregue", "S");
            Map<String, String> j = new LinkedHashMap<>();
            for (String k : new String[] {"id", "data", "lida", "usuario", "mensagem", "privada"}) j.put(k, m.get(k));
            l.add(j);
        }
        return new Object[] {200, "application/json; charset=utf-8", Json.write(l)};
    }

    /** GET ?id=: flat JSON array ["<pedido>","<text>",...] of the user's notifications not yet handed out. */
    private synchronized Object[] notificacoes(String id) {
        List<String> l = new ArrayList<>();
        for (String[] n : notificacoes) {
            if (!n[0].equals(id.trim()) || n[3].equals("S")) continue;
            n[3] = "S";
            l.add(n[1]);
            l.add(n[2]);
        }
        return new Object[] {200, "application/json; charset=utf-8", Json.write(l)};
    }

    // ---- helpers ----

    private void notifica(String destino, String pedido, String texto) {
        notificacoes.add(new String[] {destino, pedido, texto, "N"});
    }

    private void addMensagem(String destino, String remetente, String data, String mensagem, String privada) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(mensagens.size() + 1));
        m.put("data", data);
        m.put("lida", "0");
        m.put("usuario", remetente);
        m.put("mensagem", mensagem);
        m.put("privada", privada);
        m.put("destino", destino);
        m.put("entregue", "N");
        mensagens.add(m);
    }

    private Map<String, String> usuario(String codigo) {
        return codigo == null ? null : linha("servidor_usuarios", "codigo", codigo.trim(), null);
    }

    private Map<String, String> autentica(String codigo, String senha) {
        Map<String, String> u = usuario(codigo);
        return u != null && senha != null && u.get("senha").equals(senha.trim()) ? u : null;
    }

    private List<Map<String, String>> tabela(String nome) {
        return tabelas.getOrDefault(nome, List.of());
    }

    private Map<String, String> linha(String tabela, String coluna, String valor) {
        return linha(tabela, coluna, valor, Map.of());
    }

    private Map<String, String> linha(String tabela, String coluna, String valor, Map<String, String> senao) {
        for (Map<String, String> r : tabela(tabela)) if (valor.equals(r.get(coluna))) return r;
        return senao;
    }

    /** Reads the data file: "[name]", a header line "col|col", then rows. */
    private void carrega() {
        List<String> linhas;
        try {
            linhas = Files.readAllLines(Paths.get(arquivo), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Map<String, String>> atual = null;
        String[] colunas = null;
        for (String l : linhas) {
            if (l.isBlank() || l.startsWith("#")) continue;
            if (l.startsWith("[")) {
                atual = new ArrayList<>();
                tabelas.put(l.substring(1, l.indexOf(']')).trim(), atual);
                colunas = null;
            } else if (colunas == null) {
                colunas = l.split("\\|", -1);
            } else {
                String[] v = l.split("\\|", -1);
                Map<String, String> r = new LinkedHashMap<>();
                for (int i = 0; i < colunas.length; i++) r.put(colunas[i].trim(), i < v.length ? v[i] : "");
                atual.add(r);
            }
        }
    }

    private static String insert(String tabela, Map<String, ?> r) {
        StringBuilder c = new StringBuilder(), v = new StringBuilder();
        for (Map.Entry<String, ?> e : r.entrySet()) {
            c.append(c.length() == 0 ? "" : ", ").append(e.getKey());
            v.append(v.length() == 0 ? "" : ", ").append(lit(e.getValue() == null ? null : datas(e.getValue().toString())));
        }
        return "INSERT INTO " + tabela + " (" + c + ") VALUES (" + v + ");";
    }

    /** SQL literal: text in quotes (the column's type converts numbers), on one line. */
    private static String lit(String s) {
        if (s == null) return "NULL";
        return "'" + s.replace("\r", " ").replace("\n", " ").replace("'", "''") + "'";
    }

    /** Replaces {hoje}, {hoje+N}, {hoje-N} by UTC dates yyyy-MM-dd. */
    private static String datas(String s) {
        Matcher m = HOJE.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            long d = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(b, LocalDate.now(ZoneOffset.UTC).plusDays(d).toString());
        }
        return m.appendTail(b).toString();
    }

    private static String agoraUtc() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DATA_HORA);
    }

    /** "dd/MM/yyyy[ HH:mm:ss]" -> "yyyy-MM-dd[ HH:mm:ss]"; anything else unchanged. */
    private static String iso(String s) {
        if (!s.matches("\\d\\d/\\d\\d/\\d{4}.*")) return s;
        return s.substring(6, 10) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2) + s.substring(10);
    }

    private static Map<String, String> form(String s, boolean decodifica) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String par : s.split("&")) {
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i), v = i < 0 ? "" : par.substring(i + 1);
            m.put(k, decodifica ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static List<?> lista(Object o) {
        return o instanceof List ? (List<?>) o : List.of();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
